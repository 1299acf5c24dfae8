package secure;

import java.nio.charset.StandardCharsets;

/**
 * Byte helpers for the protected string resources.
 */
public final class CryptoUtils {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private CryptoUtils() {
    }

    /**
     * Hands back the stored value's bytes as they are: the app's key and cipher are not rebuilt
     * here, so no hidden value is deciphered.
     */
    public static byte[] decrypt(String stored) {
        return stored.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Lower-case hex, two characters per byte.
     */
    public static String bytesToHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            out[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(out);
    }
}
