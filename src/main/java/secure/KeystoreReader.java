package secure;

import android.content.Context;

import config.SecureReader;

/**
 * Reader chosen when a "crypto" resource exists on Android O and later. Values are looked up
 * under the same hashed names as LegacyReader's and handed back as stored: the keystore
 * decryption of the app is not rebuilt.
 */
public class KeystoreReader extends SecureReader {
    public final Context context;
    public final String packageName;

    public KeystoreReader(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public String getString(String key, String defaultValue) {
        String value = ResourceUtils.getHashedStringResource(context, packageName, "agc_plugin_", key);
        return value != null ? value : defaultValue;
    }
}
