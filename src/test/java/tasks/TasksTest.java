/*
 * Checks the Tasks helpers: work passed to Tasks.submit runs on another thread, and Tasks.await
 * hands back its result or rethrows its failure. It also checks that await refuses to run on the
 * UI thread. Calls to await go through a single-thread executor because the Robolectric test
 * thread counts as the UI thread.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.taskapi.Task;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    /**
     * Provides a thread off the main one for await and is shut down after each test, so a blocked
     * await does not outlive its test.
     */
    private final ExecutorService caller = Executors.newSingleThreadExecutor();

    @After
    public void stop() {
        caller.shutdownNow();
    }

    @Test
    public void submittedWorkRunsInBackgroundAndAwaitReturnsItsResult() throws Exception {
        Thread testThread = Thread.currentThread();
        // The callable reports whether it ran on the test thread.
        Task task = Tasks.submit(() -> Thread.currentThread() != testThread ? "off-thread" : "same-thread");
        Future<Object> awaited = caller.submit(() -> Tasks.await(task));
        // The timeout stops the test from hanging if the task never finishes.
        assertEquals("off-thread", awaited.get(5, TimeUnit.SECONDS));
        assertTrue(task.isSuccessful());
    }

    @Test
    public void awaitRethrowsTheFailureAsExecutionException() throws Exception {
        IOException cause = new IOException("disk gone");
        Task task = Tasks.submit(() -> { throw cause; });
        Future<Object> awaited = caller.submit(() -> Tasks.await(task));
        try {
            awaited.get(5, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException e) {
            // await wraps the failure in ExecutionException, and Future.get wraps that again, so
            // the original cause sits two levels down.
            assertTrue(e.getCause() instanceof ExecutionException);
            assertSame(cause, e.getCause().getCause());
        }
    }

    @Test
    public void awaitOnMainThreadIsRefused() {
        TaskSource source = new TaskSource();
        // The result is already set, so the refusal comes from the thread check, not from waiting.
        source.setResult("ready");
        try {
            Tasks.await(source.getTask());
            fail();
        } catch (IllegalStateException e) {
            assertEquals("await must not be called on the UI thread", e.getMessage());
        }
    }
}
