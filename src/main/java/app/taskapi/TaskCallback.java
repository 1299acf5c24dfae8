package app.taskapi;

import tasks.CancellableOnCompleteListener;

/**
 * A task's internal completion callback: told once when the task completes, and cancelled when it
 * must no longer reach its listener.
 */
public interface TaskCallback extends CancellableOnCompleteListener {
}
