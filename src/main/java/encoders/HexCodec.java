package encoders;

import org.bouncycastle.util.encoders.Hex;

/**
 * Hex text to and from bytes, through BouncyCastle's Hex.
 */
public final class HexCodec {

    private HexCodec() {
    }

    /**
     * Lower-case hex of data.
     */
    public static String encode(byte[] data) {
        return Hex.toHexString(data);
    }

    /**
     * Decodes len hex characters of str starting at off.
     *
     * @throws org.bouncycastle.util.encoders.DecoderException on an odd length or a non-hex
     *         character
     */
    public static byte[] decode(String str, int off, int len) {
        return Hex.decodeStrict(str, off, len);
    }
}
