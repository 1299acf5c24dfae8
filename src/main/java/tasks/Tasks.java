package tasks;

import app.task.TaskUtils;
import app.taskapi.Task;

import java.util.concurrent.Callable;

public abstract class Tasks {

    public static TaskUtils taskUtils = new TaskUtils();


    public static Task submit(Callable callable)
    {
        // The callable runs on the shared background pool, never on the caller's thread.
        return taskUtils.executeCallable(AppExecutors.getBackgroundPool(), callable);
    }

    // Returns result of task. Will block if result is not available
    public static Object await(Task task) {
        try {
            taskUtils.assertNotMainThread("await must not be called on the UI thread");

            // If result is already available return with result
            if (task.isComplete()) {
                return taskUtils.getResult(task);
            }

            // Listen on both success and failure of task and
            // await for one of them
            TaskUtils.BlockingListener blockingListener = new TaskUtils.BlockingListener();
            // One listener is registered for both outcomes, so the latch is released on success
            // and on failure alike.
            task
                    .addListener((OnSuccessListener)blockingListener)
                    .addListener((OnFailureListener)blockingListener);

            blockingListener.latch.await();
            return taskUtils.getResult(task);
        } catch (Throwable thrown) {
            // Every failure, including checked exceptions and an interrupted wait, reaches the
            // caller unchanged and without being declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so any Throwable passes through; the return type only
        // lets callers write "throw".
        throw (T) thrown;
    }
}
