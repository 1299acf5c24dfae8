/*
 * Exercises the task package: TaskCompletionSource with its Task, TaskImpl with callback handlers,
 * and TaskUtils. Listeners are posted to the main looper, so tests idle Robolectric's main looper
 * before reading the calls list, which records each listener call as a string in the order it
 * happened. The first setResult or setException decides the outcome, and a listener added after
 * completion still fires.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RejectedExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.taskapi.Task;
import app.taskapi.TaskCompletionSource;

@RunWith(RobolectricTestRunner.class)
public class TaskPartsTest {
    /**
     * JUnit makes a new test instance for each test, so this record starts empty in every test.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Registers all three listener kinds, so the recorded strings show which ones ran and in what
     * order.
     */
    private Task listenTo(Task task) {
        return task.addOnSuccessListener(r -> calls.add("success:" + r))
                .addOnFailureListener(e -> calls.add("failure:" + e.getMessage()))
                .addOnCompleteListener(t -> calls.add("complete"));
    }

    @Test
    public void listenersRunOnMainLooperAfterSuccessAndFirstCompletionWins() {
        TaskCompletionSource source = new TaskCompletionSource();
        listenTo(source.getTask());
        source.setResult("v1");
        // Ignored, because the task already completed with v1.
        source.setException(new Exception("late"));
        // Nothing has run before the main looper is idled, which shows that delivery is posted
        // there rather than made inline.
        assertTrue(calls.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("success:v1", "complete"), calls);
        assertEquals("v1", source.getTask().getResult());
        assertNull(source.getTask().getException());
    }

    @Test
    public void failureReachesFailureAndCompleteListenersOnly() {
        TaskCompletionSource source = new TaskCompletionSource();
        listenTo(source.getTask());
        source.setException(new Exception("boom"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failure:boom", "complete"), calls);
        try {
            // On a failed task, getResult throws a RuntimeException whose cause is the original
            // exception.
            source.getTask().getResult();
            fail();
        } catch (RuntimeException e) {
            assertEquals("boom", e.getCause().getMessage());
        }
    }

    @Test
    public void listenerAddedAfterCompletionIsStillCalled() {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setResult(7);
        listenTo(source.getTask());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("success:7", "complete"), calls);
    }

    @Test
    public void cancelledHandlerNoLongerCallsItsListener() {
        TaskImpl task = new TaskImpl();
        // Runnable::run calls the listener inline, so without the cancel the call would be
        // recorded during setResult.
        CompleteHandler handler = new CompleteHandler(Runnable::run, t -> calls.add("complete"));
        task.addCallback(handler);
        handler.cancel();
        task.setResult("x");
        assertTrue(calls.isEmpty());
    }

    @Test
    public void getResultRefusesUnfinishedOrFailedTasks() {
        TaskImpl running = new TaskImpl();
        try {
            // An unfinished task gives an ExecutionException with no cause.
            TaskUtils.getResult(running);
            fail();
        } catch (ExecutionException e) {
            assertNull(e.getCause());
        }
        TaskImpl failed = new TaskImpl();
        Exception cause = new Exception("bad");
        failed.setException(cause);
        try {
            TaskUtils.getResult(failed);
            fail();
        } catch (ExecutionException e) {
            assertSame(cause, e.getCause());
        }
    }

    @Test
    public void rejectingExecutorGivesFailedTaskInsteadOfThrowing() {
        RejectedExecutionException rejected = new RejectedExecutionException("full");
        // The executor throws on execute, and executeCallable returns a task that has already
        // failed with that same exception.
        Task task = new TaskUtils().executeCallable(r -> { throw rejected; }, () -> "never");
        assertTrue(task.isComplete());
        assertFalse(task.isSuccessful());
        assertSame(rejected, task.getException());
    }
}
