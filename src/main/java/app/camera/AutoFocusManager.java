/*
 * Drives repeated auto focus for an open camera. The constructor decides once whether focusing is
 * allowed and starts it. Each completed focus schedules the next attempt two seconds later on the
 * main thread, and stop() cancels both the running focus and any scheduled one. All state changes
 * happen under the instance lock, so the active flag that the delayed task and stop() read stays
 * consistent.
 */
package app.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Collection;

public final class AutoFocusManager implements Camera.AutoFocusCallback {

    /**
     * Focus modes in which repeated autoFocus calls are made; any other current mode turns this
     * manager off for its whole lifetime.
     */
    public static final Collection<String> focusModes = new ArrayList<>(2);
    public final boolean autoFocusEnabled;
    public final Handler handler;
    public boolean active;
    public Runnable pendingFocus;
    public final Camera camera;

    static {
        focusModes.add("auto");
        focusModes.add("macro");
    }

    public AutoFocusManager(Context context, Camera camera) {
        this.camera = camera;
        this.handler = new Handler(Looper.getMainLooper());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String currentFocusMode = camera.getParameters().getFocusMode();
        // Focusing needs both the preference (true when unset) and a supported mode. For example,
        // a camera whose current mode is neither auto nor macro gets autoFocusEnabled false, so
        // start() and stop() never touch its focus.
        autoFocusEnabled = prefs.getBoolean("preferences_auto_focus", true)
                && focusModes.contains(currentFocusMode);
        new StringBuilder().append("Current focus mode '")
                .append(currentFocusMode)
                .append("'; use auto focus? ")
                .append(autoFocusEnabled);

        start();
    }

    @Override
    public synchronized void onAutoFocus(boolean success, Camera camera) {
        if (active) {
            // Focus again after a short delay while still active
            pendingFocus = new Runnable() {
                @Override
                public void run() {
                    // The lock and the recheck of active stop a task that was already due from
                    // restarting focus after stop() has run.
                    synchronized (AutoFocusManager.this) {
                        if (active) {
                            start();
                        }
                    }
                }
            };
            // Posting to a main-looper handler and keeping the runnable in pendingFocus lets
            // stop() remove exactly this scheduled retry.
            handler.postDelayed(pendingFocus, 2000);
        }
    }

    public final synchronized void start() {
        if (autoFocusEnabled) {
            active = true;
            try {
                // Completion arrives in onAutoFocus, which keeps the cycle going while active
                // stays true.
                camera.autoFocus(this);
            } catch (RuntimeException re) {
                // Focus errors are ignored
            }
        }
    }

    public synchronized void stop() {
        if (autoFocusEnabled) {
            try {
                camera.cancelAutoFocus();
            } catch (RuntimeException re) {
                // Focus errors are ignored
            }
        }
        if (pendingFocus != null) {
            handler.removeCallbacks(pendingFocus);
            pendingFocus = null;
        }
        active = false;
    }

}
