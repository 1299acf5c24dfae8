/*
 * Ignores tasks a full pool turns away, so execute or submit returns without an exception and the
 * rejected task never runs.
 */
package app.install;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public class SilentRejectionHandler implements RejectedExecutionHandler {

    public final SdkContext owner;

    public SilentRejectionHandler(SdkContext owner) {
        this.owner = owner;
    }

    @Override
    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
    }
}
