package app.install;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * A task the full work pool rejects goes to the serial pool, whose own handler drops it silently
 * when that pool is full too.
 */
public class WorkRejectionHandler implements RejectedExecutionHandler {

    public final SdkContext owner;

    public WorkRejectionHandler(SdkContext owner) {
        this.owner = owner;
    }

    @Override
    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        if (DebugLog.enabled) {
            DebugLog.debug("work pool full, task moved to the serial pool");
        }
        owner.getSerialExecutor().execute(runnable);
    }
}
