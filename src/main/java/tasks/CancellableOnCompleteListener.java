/*
 * Completion callback for a Task that can also be cancelled.
 */
package tasks;

import app.taskapi.Task;

public interface CancellableOnCompleteListener {
    public abstract void cancel();

    public abstract void onComplete(Task task);
}
