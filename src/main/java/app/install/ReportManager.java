package app.install;

/**
 * Sends the app's reports one at a time on the serial pool. With no attribution service they
 * are recorded in the DataStore.
 */
public class ReportManager {

    public final SdkContext context;

    public ReportManager(SdkContext context) {
        this.context = context;
    }

    /**
     * Adds pointValue to the total kept for pointId.
     */
    public void reportEffectPoint(final String pointId, final long pointValue) {
        context.getSerialExecutor().execute(() -> context.getDataStore().addEffectPoint(pointId, pointValue));
    }

    /**
     * Counts one user registration.
     */
    public void reportRegister() {
        context.getSerialExecutor().execute(() -> context.getDataStore().recordRegister());
    }
}
