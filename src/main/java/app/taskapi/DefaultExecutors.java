package app.taskapi;

import java.util.concurrent.Executor;

import tasks.AppExecutors;

/**
 * Executors that task listeners use when the caller names none.
 */
public final class DefaultExecutors {

    private DefaultExecutors() {
    }

    /**
     * Listeners added without an executor are run on the main thread.
     */
    public static Executor defaultExecutor() {
        return AppExecutors.getMainExecutor();
    }
}
