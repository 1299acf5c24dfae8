package app.install;

import android.net.Uri;

/**
 * The last wake-up link decoded in this process; a wake-up request without a link reads it.
 */
public class SessionStore {

    private volatile Uri wakeUpUri;

    public Uri getWakeUpUri() {
        return wakeUpUri;
    }

    public void setWakeUpUri(Uri uri) {
        wakeUpUri = uri;
    }
}
