/*
 * Callback handed the Task itself, not its result, through onComplete.
 */
package tasks;

import app.taskapi.Task;

public interface OnCompleteListener {
    public abstract void onComplete(Task task);
}
