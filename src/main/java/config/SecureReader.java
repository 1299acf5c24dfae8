package config;

/**
 * A reader of the protected configuration strings; subclasses say how the values are stored.
 */
public abstract class SecureReader {
    /**
     * Returns the value stored under key, or defaultValue when there is none.
     */
    public abstract String getString(String key, String defaultValue);
}
