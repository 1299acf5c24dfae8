/*
 * Looks up Android string resources by name in a given package, returning null instead of failing
 * when the name is empty or the resource is absent. getHashedStringResource derives the name
 * first: prefix plus the hex form of the key's SHA-256 digest.
 */
package secure;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class ResourceUtils {
    public static String getStringResource(Context c, String connectionFile, String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // getIdentifier returns 0 when no such resource exists, which is mapped to null here.
        int index = c.getResources().getIdentifier(name, "string", connectionFile);
        if (index == 0) {
            return null;
        }
        try {
            return c.getResources().getString(index);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public static String getHashedStringResource(Context c, String connection, String prefix, String key) {
        String result = null;
        try {
            byte[] bytes = key.getBytes("utf-8");
            byte[] sha256 = ResourceUtils.sha256(bytes);
            String hex = CryptoUtils.bytesToHex(sha256);
            String name = prefix + hex;
            // For example, prefix "agc_plugin_" and key "crypto" give "agc_plugin_" followed by
            // the digest's hex, the name ReaderStrategy asks for.
            result = ResourceUtils.getStringResource(c, connection, name);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            Log.e("ResourcesUtils", "getResources exception:" + e.getMessage());
        }
        return result;
    }

    public static byte[] sha256(byte[] bytes) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("SHA-256").digest(bytes);
    }
}
