package app.install;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Loads the SDK's preferences file off the calling thread.
 */
public class ConfigLoader {

    /**
     * Starts reading the named preferences file on a new thread and returns at once. The Future
     * yields the SharedPreferences once they are read; a non-null listener is registered on them.
     */
    public Future<SharedPreferences> load(final Context context, final String name,
                                          final SharedPreferences.OnSharedPreferenceChangeListener listener) {
        FutureTask<SharedPreferences> task = new FutureTask<>(() -> {
            SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            // contains() waits until the file has been read from disk.
            prefs.contains(name);
            if (listener != null) {
                prefs.registerOnSharedPreferenceChangeListener(listener);
            }
            return prefs;
        });
        new Thread(task, "FM-config").start();
        return task;
    }
}
