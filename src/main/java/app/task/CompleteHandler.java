/*
 * Adapts an OnCompleteListener to TaskCallback, running it on the given executor for every
 * completed task, whatever the outcome. cancel clears the listener under the same lock that the
 * posted runnable holds while calling it. So once cancel returns, no later delivery reaches the
 * listener.
 */
package app.task;

import java.util.concurrent.Executor;

import tasks.OnCompleteListener;
import app.taskapi.Task;
import app.taskapi.TaskCallback;

public final class CompleteHandler implements TaskCallback {
    public Executor executor;
    public final Object lock = new Object();
    public OnCompleteListener listener;

    public CompleteHandler(Executor executor, OnCompleteListener listener) {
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
        this.executor.execute(new Runnable() {
            public final void run() {
                // The null check runs on the executor thread, so a cancel made after posting but
                // before running still suppresses the call.
                synchronized (CompleteHandler.this.lock) {
                    if (CompleteHandler.this.listener != null) {
                        CompleteHandler.this.listener.onComplete(task);
                    }
                }
            }
        });
    }
}
