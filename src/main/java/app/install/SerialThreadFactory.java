/*
 * Creates the serial pool's threads, each named FM-serial and otherwise left as a plain new
 * thread.
 */
package app.install;

import java.util.concurrent.ThreadFactory;

/**
 * Names the serial pool's thread.
 */
public class SerialThreadFactory implements ThreadFactory {

    public final SdkContext owner;

    public SerialThreadFactory(SdkContext owner) {
        this.owner = owner;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Every thread gets the same name.
        return new Thread(runnable, "FM-serial");
    }
}
