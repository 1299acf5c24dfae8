package app.install;

/**
 * State of the install-parameter check for one app key.
 */
public enum CheckState {
    /** No check has run for this key. */
    NOT_CHECKED,
    /** A check ran within ConfigHolder.CHECK_TTL_MILLIS. */
    CHECKED,
    /** A check ran, but longer ago than ConfigHolder.CHECK_TTL_MILLIS. */
    EXPIRED,
    /**
     * The last check failed, so a new one runs. Nothing here sets it: without an attribution
     * service there is no answer that can fail.
     */
    FAILED
}
