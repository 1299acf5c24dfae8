package app.install;

import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.GetUpdateApkListener;

import java.io.File;

/**
 * Finds the installed APK file, for sharing the app, and hands it to the listener on the main
 * thread: null when the file is not there.
 */
public class UpdateApkTask implements Runnable {

    public final GetUpdateApkListener listener;

    public UpdateApkTask(GetUpdateApkListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        String path = AppContextHolder.getInstance().getContext().getApplicationInfo().sourceDir;
        File apk = path == null ? null : new File(path);
        final File result = apk != null && apk.isFile() ? apk : null;
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetFinish(result));
    }
}
