package secure;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import config.StringReader;

/**
 * Reads strings through a ReaderStrategy and caches the values found.
 */
public class SecurityResourcesReader implements StringReader {
    public final ReaderStrategy reader;
    /**
     * ConcurrentHashMap rejects null keys, so getString needs a non-null key.
     */
    public final Map<String, String> cache = new ConcurrentHashMap<>();

    /**
     * @param connectionFile package in which the string resources are looked up
     */
    public SecurityResourcesReader(Context context, String connectionFile) {
        reader = new ReaderStrategy(context, connectionFile);
    }


    @Override
    public String getString(String key, String defaultValue) {
        // Only non-null results are cached; a null result makes the next call ask the reader
        // again. Once cached, a value wins over any later defaultValue.
        String cachedValue = cache.get(key);
        if (cachedValue != null){
            return cachedValue;
        }
        // Two threads that miss at the same time may both read; the later put wins.
        String value = reader.getString(key, defaultValue);
        if (value == null) {
            return defaultValue;
        }
        cache.put(key, value);
        return value;
    }

    @Override
    public String toString() {
        // Fixed text; no key or cached value is printed.
        return "SecurityResourcesReader{mKey=, encrypt=true}";
    }
}
