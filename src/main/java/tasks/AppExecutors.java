/*
 * Holds the shared executors in one instance built when the class initialises: a background pool
 * and a main-thread executor from TaskExecutors, reachable through static getters, plus a direct
 * executor reachable only through its field.
 */
package tasks;

import app.task.TaskExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class AppExecutors {

    public static final AppExecutors instance = new AppExecutors();

    public static ExecutorService getBackgroundPool() {
        return instance.backgroundPool;
    }

    public static Executor getMainExecutor() {
        return instance.mainExecutor;
    }

    public final ExecutorService backgroundPool;
    public final Executor mainExecutor;
    public final Executor directExecutor;

    public AppExecutors() {
        backgroundPool = TaskExecutors.newBackgroundPool();
        directExecutor = new DirectExecutor();
        mainExecutor = TaskExecutors.getMainThreadExecutor();
    }

    /**
     * Runs each task synchronously on the calling thread, so any exception it throws reaches the
     * caller.
     */
    public static final class DirectExecutor implements Executor {
        @Override
        public void execute(Runnable r) {
            r.run();
        }
    }
}
