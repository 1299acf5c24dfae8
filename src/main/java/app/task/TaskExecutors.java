/*
 * Provides a main-thread Executor that posts to the main Looper and a factory for thread pools
 * sized from the CPU count. For example, 4 processors give a core size of 5 and a maximum of 9.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {
    public static final TaskExecutors instance = new TaskExecutors();
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    public static final int corePoolSize = (cpuCount + 1);
    public static final int maxPoolSize = ((cpuCount * 2) + 1);
    public final Executor mainThreadExecutor = new MainThreadExecutor();

    public static final class MainThreadExecutor implements Executor {
        public MainThreadExecutor() {
        }

        public final void execute(Runnable runnable) {
            // A new Handler on the main Looper is made per call; the runnable runs later on the
            // main thread, never inline.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static ExecutorService newBackgroundPool() {
        // The work queue is unbounded, so new work queues once core threads are busy, and the pool
        // does not grow past corePoolSize. Idle threads, core ones included, exit after 1 second.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 1, TimeUnit.SECONDS, new LinkedBlockingQueue());
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }

    public static Executor getMainThreadExecutor() {
        return instance.mainThreadExecutor;
    }
}
