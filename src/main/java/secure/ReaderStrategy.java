/*
 * Chooses once, in the constructor, which SecureReader serves string lookups: a KeystoreReader
 * when a non-empty decrypted "crypto" resource is found and the device runs Android O or later,
 * otherwise a LegacyReader. The lookup finds the resource through ResourceUtils by a hashed name
 * and decrypts it with CryptoUtils; getString then just forwards to the chosen reader.
 */
package secure;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;

import config.SecureReader;

/**
 * Picks the string reader depending on whether an encrypted "crypto" resource exists and on the SDK level.
 */
public class ReaderStrategy {
    public final SecureReader reader;

    public ReaderStrategy(Context context, String assetsFileName) {
        String encryptedValue = readEncryptedValue(context, assetsFileName);
        if (TextUtils.isEmpty(encryptedValue) || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // no crypto resource or Android older than O
            reader = new LegacyReader(context, assetsFileName);
        } else {
            reader = new KeystoreReader(context, assetsFileName);
        }
    }

    public final String readEncryptedValue(Context context, String assetsFileName) {
        String encryptedBase64Key = ResourceUtils.getHashedStringResource(context, assetsFileName, "agc_plugin_", "crypto");
        if (encryptedBase64Key != null) {
            try {
                // A decrypt or charset failure is logged and treated like a missing resource,
                // which selects the legacy reader.
                return new String(CryptoUtils.decrypt(encryptedBase64Key), "utf-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                Log.e("ReaderStrategy", "UnsupportedEncodingException" + e.getMessage());
            }
        }
        return null;
    }

    public String getString(String key, String defaultValue) {
        return reader.getString(key, defaultValue);
    }
}
