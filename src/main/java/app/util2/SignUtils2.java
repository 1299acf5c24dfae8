/*
 * Builds an MD5 request signature. sign parses a JSON object into a map, buildSignString joins its
 * entries as key=value pairs sorted by key with "&" and appends "&secretKey=" plus the key, and
 * md5 hashes the UTF-8 bytes into uppercase hex. Entries with a null key or value are skipped.
 */
package app.util2;

import util.LogUtils;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class SignUtils2 {
    public static String sign(String secretKeyString, String json) {
        Gson gson = new Gson();
        // Gson reads JSON numbers as Double here, so a field 5 is signed as "5.0", and nested
        // objects are signed through their toString.
        TreeMap params = (TreeMap)gson.fromJson(json, TreeMap.class);
        String signString = buildSignString(params, secretKeyString);
        return md5(signString);
    }

    public static String buildSignString(Map params, String secretKey) {
        StringBuffer buffer = new StringBuffer();
        List keys = new ArrayList(params.keySet());
        // From sign the keys are Strings, so they sort by UTF-16 code unit, for example "B" before
        // "a".
        Collections.sort(keys);
        int count = 0;
        Iterator iterator = keys.iterator();

        while (iterator.hasNext()) {
            Object key = iterator.next();
            Object value = params.get(key);
            if (key != null && value != null) {
                // The first pair gets no separator: {b=2, a=1} with key k gives
                // "a=1&b=2&secretKey=k", and an empty map gives "&secretKey=k".
                if (count == 0) {
                    buffer.append("").append(key).append("=").append(value);
                } else {
                    buffer.append("&").append(key).append("=").append(value);
                }
                ++count;
            }
        }

        buffer.append("&secretKey=").append(secretKey);
        return buffer.toString();
    }

    public static String md5(String data) {
        String result;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(data.getBytes(StandardCharsets.UTF_8));
            byte[] hash = digest.digest();
            result = bytesToHex(hash);
        } catch (NoSuchAlgorithmException e) {
            LogUtils.logChunked(e.toString());
            // Callers get null rather than an exception when MD5 is unavailable.
            result = null;
        }

        return result;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();

        for(int i = 0; i < bytes.length; ++i) {
            // Masks the byte to its unsigned value and left-pads single digits, so 0x0A becomes
            // "0A" and an MD5 digest always gives 32 characters.
            String hex = Integer.toHexString(bytes[i] & 255);
            if (hex.length() == 1) {
                sb.append("0");
            }

            sb.append(hex.toUpperCase());
        }

        return sb.toString();
    }
}
