/*
 * Creates the work pool's threads, each named FM-work- plus a running number.
 */
package app.install;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the work pool's threads with a running number.
 */
public class WorkThreadFactory implements ThreadFactory {

    public final SdkContext owner;
    /**
     * Starts at 0 and is incremented before use, so the first thread is FM-work-1; being atomic,
     * threads made at once get distinct numbers.
     */
    private final AtomicInteger count = new AtomicInteger();

    public WorkThreadFactory(SdkContext owner) {
        this.owner = owner;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "FM-work-" + count.incrementAndGet());
    }
}
