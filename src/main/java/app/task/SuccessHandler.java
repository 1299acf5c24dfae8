/*
 * Adapts an OnSuccessListener to TaskCallback, passing the task's result on the given executor
 * only for a successful, uncancelled task. cancel nulls the listener under the lock the runnable
 * holds, so no delivery follows a returned cancel.
 */
package app.task;

import java.util.concurrent.Executor;

import tasks.OnSuccessListener;
import app.taskapi.Task;
import app.taskapi.TaskCallback;

public final class SuccessHandler implements TaskCallback {
    public Executor executor;
    public final Object lock = new Object();
    public OnSuccessListener listener;

    public SuccessHandler(Executor executor, OnSuccessListener listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void cancel() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void onComplete(final Task task) {
        if (task.isSuccessful() && !task.isCanceled()) {
            this.executor.execute(new Runnable() {
                public final void run() {
                    synchronized (SuccessHandler.this.lock) {
                        if (SuccessHandler.this.listener != null) {
                            // getResult is read on the executor thread; it cannot throw here
                            // because the task was successful, so its exception is null.
                            SuccessHandler.this.listener.onSuccess(task.getResult());
                        }
                    }
                }
            });
        }
    }
}
