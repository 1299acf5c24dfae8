// Stand-in for the OpenInstall SDK's internal report-install task io.openinstall.sdk.d (SDK not on Maven Central): no attribution service, the report is recorded locally.
package io.openinstall.sdk;

import app.install.DebugLog;
import app.install.InstallData;
import app.install.SdkContext;

/**
 * Records the install report (data, time, app version) in the DataStore; no data, no report.
 */
public class d implements Runnable {

    public final SdkContext context;
    public final InstallData data;

    public d(SdkContext context, InstallData data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public void run() {
        if (data == null) {
            if (DebugLog.enabled) {
                DebugLog.debug("reportInstall: no install data");
            }
            return;
        }
        context.getDataStore().recordInstallReport(data, context.getAppInfo().getVersionName());
    }
}
