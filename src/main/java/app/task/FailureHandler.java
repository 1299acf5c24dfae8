/*
 * Adapts an OnFailureListener to TaskCallback, passing the task's exception on the given executor
 * only when the task neither succeeded nor was cancelled. cancel and the posted runnable share one
 * lock, so after cancel returns the listener is never called.
 */
package app.task;

import java.util.concurrent.Executor;

import tasks.OnFailureListener;
import app.taskapi.Task;
import app.taskapi.TaskCallback;

public final class FailureHandler implements TaskCallback {
    public Executor executor;
    public final Object lock = new Object();
    public OnFailureListener listener;

    public FailureHandler(Executor executor, OnFailureListener listener) {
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
        // A cancelled task is not reported as a failure, and a successful one is skipped here;
        // nothing is posted in either case.
        if (!task.isSuccessful() && !task.isCanceled()) {
            this.executor.execute(new Runnable() {
                public final void run() {
                    synchronized (FailureHandler.this.lock) {
                        if (FailureHandler.this.listener != null) {
                            FailureHandler.this.listener.onFailure(task.getException());
                        }
                    }
                }
            });
        }
    }
}
