/*
 * Lazily builds one process-wide thread pool and hands it out.
 */
package app.util2;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorHolder {

  public static volatile ThreadPoolExecutor executor = null;

  public static ThreadPoolExecutor getExecutor() {
    if (executor == null) {
      synchronized (ExecutorHolder.class) {
        if (executor == null) {
          // With a bounded queue, threads beyond the first start only once 128 tasks are waiting.
          // When 4 threads are busy and the queue is full, the calling thread runs the task
          // itself.
          executor = new ThreadPoolExecutor(/*corePoolSize = */1,
              /* maximumPoolSize = */4,
              /* keepAliveTime = */60L,
              TimeUnit.SECONDS,
              new LinkedBlockingDeque<>(128),
              Executors.defaultThreadFactory(),
              new ThreadPoolExecutor.CallerRunsPolicy());
          // Lets even the core thread stop after 60 idle seconds, so an idle pool holds no
          // threads.
          executor.allowCoreThreadTimeOut(true);
        }
      }
    }
    return executor;
  }
}
