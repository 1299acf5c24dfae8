package app.install;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fm.openinstall.listener.AppInstallListener;

import java.lang.ref.WeakReference;

/**
 * Fetches the install parameters. The SDK would send the device's details to an attribution
 * service; there is none, so the parameters come from the setting INSTALL_SETTING: a query
 * string such as {@code channelCode=shop&recommender=13800000000&downloadCode=AB12}.
 */
public class DeviceInfoProvider {

    /** Java system property holding the install parameters as a query string. */
    public static final String INSTALL_SETTING = "sgch.openinstall.install";

    private static DeviceInfoProvider instance;

    public final Context context;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile InstallData installData;

    public DeviceInfoProvider(Context context) {
        this.context = context;
    }

    /**
     * One provider per application context.
     */
    public static synchronized DeviceInfoProvider getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new DeviceInfoProvider(context);
        }
        return instance;
    }

    /**
     * Reads the setting into getInstallData (CODE_NONE when it is unset). A listener still held
     * by the reference gets the result on the main thread.
     */
    public void fetch(WeakReference listener) {
        String query = System.getProperty(INSTALL_SETTING);
        final InstallData data = TextUtils.isEmpty(query)
                ? new InstallData(InstallData.CODE_NONE, "", "")
                : InstallData.fromUri(Uri.parse("?" + query));
        installData = data;
        final Object target = listener == null ? null : listener.get();
        if (target instanceof AppInstallListener) {
            mainHandler.post(() -> ((AppInstallListener) target).onInstallFinish(data.toAppData(), null));
        }
    }

    public InstallData getInstallData() {
        return installData;
    }
}
