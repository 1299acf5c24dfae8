package app.taskapi;

import java.util.concurrent.Executor;

import tasks.AppExecutors;
import tasks.OnCompleteListener;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;

/**
 * An operation that completes once, with a result or an exception. Listeners added without an
 * executor run on the default executor (see DefaultExecutors).
 */
public abstract class Task {

    public abstract boolean isComplete();

    /**
     * True once the task completed without exception and was not cancelled.
     */
    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract Object getResult();

    public abstract Exception getException();

    public abstract Task addOnSuccessListener(OnSuccessListener listener);

    public abstract Task addOnFailureListener(OnFailureListener listener);

    public abstract Task addOnCompleteListener(OnCompleteListener listener);

    public abstract Task addSuccessListenerOn(Executor executor, OnSuccessListener listener);

    public abstract Task addFailureListenerOn(Executor executor, OnFailureListener listener);

    /**
     * Adds a success listener that runs on the completing thread, so a waiting thread is released
     * without going through the main looper.
     */
    public Task addListener(OnSuccessListener listener) {
        return addSuccessListenerOn(AppExecutors.instance.directExecutor, listener);
    }

    /**
     * Adds a failure listener that runs on the completing thread.
     */
    public Task addListener(OnFailureListener listener) {
        return addFailureListenerOn(AppExecutors.instance.directExecutor, listener);
    }
}
