/*
 * Encodes a string's platform-charset bytes as Base64 with flag 0, Android's DEFAULT, which wraps
 * lines.
 */
package app.util2;

import android.util.Base64;

public abstract class Base64Utils {
    public static String encodeBase64(String data) {
        return Base64.encodeToString(data.getBytes(), 0);
    }
}
