package secure;

import android.content.Context;

/**
 * Reader chosen when a "crypto" resource exists on Android O and later. Values are looked up
 * under the same hashed names as LegacyReader's and handed back as stored: the keystore
 * decryption of the app is not rebuilt.
 */
public class KeystoreReader extends LegacyReader {

    public KeystoreReader(Context context, String packageName) {
        super(context, packageName);
    }
}
