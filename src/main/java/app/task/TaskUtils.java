/*
 * Static helpers for reading a task's outcome and guarding against main-thread use, a method that
 * runs a Callable on an executor and exposes it as a Task, and a latch listener. The latch
 * listener lets a thread wait until a task either succeeds or fails.
 */
package app.task;

import android.os.Looper;

import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import app.taskapi.Task;
import app.taskapi.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class TaskUtils {
    public static Object getResult(Task task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        // Reached for a failed, cancelled or unfinished task; the wrapped cause is whatever
        // getException returns, which can be null when the task did not fail.
        throw new ExecutionException(task.getException());
    }

    public static void assertNotMainThread(String str) {
        // Comparing the current thread's Looper with the main one identifies the main thread; the
        // message becomes the exception text.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(str);
        }
    }

    public final Task executeCallable(Executor executor, final Callable callable) {
        final TaskCompletionSource source = new TaskCompletionSource();
        try {
            executor.execute(new Runnable() {
                public final void run() {
                    try {
                        // The callable's return value or thrown exception completes the returned
                        // task on the executor thread.
                        source.setResult(callable.call());
                    } catch (Exception e) {
                        source.setException(e);
                    }
                }
            });
        } catch (Exception e) {
            // If the executor refuses the runnable, the task fails at once with that exception
            // instead of never completing.
            source.setException(e);
        }
        return source.getTask();
    }

    public static final class BlockingListener implements OnFailureListener, OnSuccessListener {
        /**
         * A count of 1 means the first success or failure releases waiters; further calls leave
         * the latch at zero.
         */
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public final void onFailure(Exception e) {
            this.latch.countDown();
        }

        @Override
        public final void onSuccess(Object obj) {
            this.latch.countDown();
        }
    }
}
