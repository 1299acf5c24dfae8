package secure;

import android.content.Context;

import config.SecureReader;

/**
 * Reads values kept as plain string resources named "agc_plugin_" plus the SHA-256 hex of the key.
 */
public class LegacyReader extends SecureReader {
    public final Context context;
    public final String packageName;

    public LegacyReader(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public String getString(String key, String defaultValue) {
        String value = ResourceUtils.getHashedStringResource(context, packageName, "agc_plugin_", key);
        return value != null ? value : defaultValue;
    }
}
