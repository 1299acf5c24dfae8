/*
 * Holds a task outcome that is set once, by setResult or setException; the first call wins and
 * later calls are ignored. Callbacks added before completion are stored in listeners.
 * notifyCallbacks runs them under the lock and then drops the list. Callbacks added after
 * completion run at once on the adding thread. Each handler then posts its listener to its own
 * executor. The add methods wrap listeners in the matching handler type.
 */
package app.task;

import app.taskapi.DefaultExecutors;
import tasks.OnCompleteListener;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import app.taskapi.Task;
import app.taskapi.TaskCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class TaskImpl extends Task {
    /**
     * Every field except cancelled is read and written under lock.
     */
    public Exception exception;
    public final Object lock = new Object();
    public List listeners = new ArrayList();
    public Object result;
    public volatile boolean cancelled;
    public boolean completed;

    @Override
    public final Task addOnCompleteListener(OnCompleteListener task) {
        return addCompleteListenerOn(DefaultExecutors.defaultExecutor(), task);
    }

    @Override
    public final Task addOnFailureListener(OnFailureListener task) {
        return addFailureListenerOn(DefaultExecutors.defaultExecutor(), task);
    }

    @Override
    public final Task addOnSuccessListener(OnSuccessListener task) {
        return addSuccessListenerOn(DefaultExecutors.defaultExecutor(), task);
    }

    @Override
    public final Exception getException() {
        Exception current;
        synchronized (this.lock) {
            current = this.exception;
        }
        return current;
    }

    @Override
    public final Object getResult() {
        Object obj;
        synchronized (this.lock) {
            if (this.exception != null) {
                // A failed task rethrows its exception wrapped in a RuntimeException. Before
                // completion, result is returned as is, which is null until setResult.
                throw new RuntimeException(this.exception);
            }
            obj = this.result;
        }
        return obj;
    }

    @Override
    public final boolean isCanceled() {
        return this.cancelled;
    }

    @Override
    public final boolean isComplete() {
        boolean complete;
        synchronized (this.lock) {
            complete = this.completed;
        }
        return complete;
    }

    @Override
    public final boolean isSuccessful() {
        boolean successful;
        synchronized (this.lock) {
            // setResult(null) still counts as success; only completion, no cancel flag and no
            // exception matter.
            successful = this.completed && !isCanceled() && this.exception == null;
        }
        return successful;
    }

    public final Task addCallback(TaskCallback handler) {
        boolean complete;
        synchronized (this.lock) {
            // Checking completion and adding to the list under one lock means a concurrent
            // setResult either sees this handler in the list or this thread sees completion, so no
            // handler is missed or run twice.
            complete = isComplete();
            if (!complete) {
                this.listeners.add(handler);
            }
        }
        if (complete) {
            // Called outside the lock; the handler itself only schedules work on its executor.
            handler.onComplete(this);
        }
        return this;
    }

    public final void setException(Exception ex) {
        synchronized (this.lock) {
            // Guarded by completed so the outcome and the callbacks fire at most once. notifyAll
            // wakes any thread waiting on lock.
            if (!this.completed) {
                this.completed = true;
                this.exception = ex;
                this.lock.notifyAll();
                notifyCallbacks();
            }
        }
    }

    public final void setResult(Object obj) {
        synchronized (this.lock) {
            if (!this.completed) {
                this.completed = true;
                this.result = obj;
                this.lock.notifyAll();
                notifyCallbacks();
            }
        }
    }

    public final Task addCompleteListenerOn(Executor executor, OnCompleteListener task) {
        return addCallback(new CompleteHandler(executor, task));
    }

    public final Task addFailureListenerOn(Executor executor, OnFailureListener task) {
        return addCallback(new FailureHandler(executor, task));
    }

    public final Task addSuccessListenerOn(Executor executor, OnSuccessListener task) {
        return addCallback(new SuccessHandler(executor, task));
    }

    public final void notifyCallbacks() {
        synchronized (this.lock) {
            for (TaskCallback handler : (List<TaskCallback>) this.listeners) {
                try {
                    handler.onComplete(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            // Cleared after delivery; addCallback never touches the list again because completed
            // is already true.
            this.listeners = null;
        }
    }
}
