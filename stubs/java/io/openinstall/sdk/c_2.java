// Stand-in for the OpenInstall SDK's internal wake-up task io.openinstall.sdk.c (R8 name c_2; SDK not on Maven Central): parameters from the intent's link or a setting.
package io.openinstall.sdk;

import android.net.Uri;
import android.text.TextUtils;

import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

import app.install.ApiHosts;
import app.install.AppContextHolder;
import app.install.InstallData;
import app.install.SdkContext;

/**
 * Decodes a wake-up link into parameters for the listener (on the main thread). Without a link
 * it uses the last one of this session, else the setting WAKEUP_SETTING. A wake-up link has the
 * app key as its scheme, or is an http(s) link on one of ApiHosts.getLinkHost's domains.
 */
public class c_2 implements Runnable {

    /** Java system property holding a wake-up link. */
    public static final String WAKEUP_SETTING = "sgch.openinstall.wakeup";

    public final SdkContext context;
    public final Uri uri;
    public final AppWakeUpListener listener;

    public c_2(SdkContext context, Uri uri, AppWakeUpListener listener) {
        this.context = context;
        this.uri = uri;
        this.listener = listener;
    }

    @Override
    public void run() {
        Uri link = uri != null ? uri : context.getSessionStore().getWakeUpUri();
        if (link == null) {
            String setting = System.getProperty(WAKEUP_SETTING);
            if (!TextUtils.isEmpty(setting)) {
                link = Uri.parse(setting);
            }
        }
        if (link == null) {
            deliver(null, new Error(Error.NO_DATA, "no wake-up link"));
            return;
        }
        if (!isWakeUpLink(link)) {
            deliver(null, new Error(Error.INVALID_LINK, "not a wake-up link: " + link));
            return;
        }
        context.getSessionStore().setWakeUpUri(link);
        deliver(InstallData.fromUri(link).toAppData(), null);
    }

    private boolean isWakeUpLink(Uri link) {
        String scheme = link.getScheme();
        if (scheme == null || link.isOpaque()) {
            return false;
        }
        if (scheme.equalsIgnoreCase(AppContextHolder.getInstance().getConfigKey())) {
            return true;
        }
        String host = link.getHost();
        if (host == null || !(scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
            return false;
        }
        for (String domain : ApiHosts.getLinkHost().split("\\|")) {
            if (host.equalsIgnoreCase(domain) || host.toLowerCase().endsWith("." + domain.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private void deliver(final AppData appData, final Error error) {
        context.getDispatcher().post(() -> listener.onWakeUpFinish(appData, error));
    }
}
