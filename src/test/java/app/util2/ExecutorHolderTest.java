/*
 * Checks that ExecutorHolder.getExecutor returns the same pool on every call and that the pool
 * runs submitted work within five seconds.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ExecutorHolderTest {

    @Test
    public void sharesOneLazyPoolThatRunsWork() throws Exception {
        ThreadPoolExecutor pool = ExecutorHolder.getExecutor();
        assertSame(pool, ExecutorHolder.getExecutor());
        assertEquals("done", pool.submit(() -> "done").get(5, TimeUnit.SECONDS));
    }
}
