package app.util2;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Opens the payload of the app's own QR codes. The server encrypts the JSON payload with its RSA
 * private key (PKCS#1 v1.5, one block per 117 bytes for a 1024-bit key) and Base64-encodes it; the
 * app decrypts it with the matching public key.
 */
public abstract class RsaDecryptor {

    /**
     * The server's public key, Base64 X.509 (SubjectPublicKeyInfo). A placeholder key; a run that
     * makes its own codes may set its own key here.
     */
    public static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCl/ByMjSSI1udqIJpW4/HUUGPuq5w+Wfrus1OmgCNHDxvZBhouWLaPgJ04Phduaww8HOp4PXRHorxo0Vd8OEq8UvbMMxt61lRSbMqGjhaLbWOBV7fpnkXu4CZwl8tal+pR3gxZiz8ThsI5lEBg/ULRmpz/vhE8cz2kJ8bq60RODQIDAQAB";

    /**
     * The decrypted UTF-8 text of a Base64 payload, or null when the text is not Base64 or does
     * not decrypt with the public key (e.g. a plain URL scanned from elsewhere).
     */
    public static String decrypt(String payload) {
        if (payload == null || payload.isEmpty()) {
            return null;
        }
        try {
            byte[] encrypted = Base64.decode(payload, Base64.DEFAULT);
            RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            int blockSize = (key.getModulus().bitLength() + 7) / 8;
            if (encrypted.length == 0 || encrypted.length % blockSize != 0) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < encrypted.length; offset += blockSize) {
                out.write(cipher.doFinal(encrypted, offset, blockSize));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
