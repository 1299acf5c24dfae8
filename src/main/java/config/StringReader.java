package config;

/**
 * Reads a configuration string by key.
 */
public interface StringReader {
    /**
     * Returns the value stored under key, or defaultValue when there is none.
     */
    String getString(String key, String defaultValue);
}
