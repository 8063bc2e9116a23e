/*
 * Supplies one shared ExecutorFactory whose default makes fixed-size pools that drop to zero
 * threads when idle; callers get it through getFactory.
 */
package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorProvider {

    private static final ExecutorFactory defaultFactory = new DefaultExecutorFactory();
    /**
     * Volatile, so every thread calling getFactory reads the most recently assigned factory.
     */
    private static volatile ExecutorFactory activeFactory = defaultFactory;

    public static ExecutorFactory getFactory() {
        return activeFactory;
    }

    private static class DefaultExecutorFactory implements ExecutorFactory {
        @Override
        public ExecutorService newExecutor(ThreadFactory factory, ExecutorConfig config) {
            // A pool size of 1 makes the executor run its tasks one at a time, in the order they
            // were queued.
            return createExecutor(1, factory, config);
        }

        public ExecutorService createExecutor(int poolSize, ThreadFactory factory, ExecutorConfig config) {
            // Core and maximum size are equal and the queue is unbounded, so tasks beyond poolSize
            // wait in the queue rather than adding threads.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(
                    poolSize, poolSize, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), factory);
            // Lets even core threads end after 60 idle seconds, so an unused executor holds no
            // threads.
            executor.allowCoreThreadTimeOut(true);
            // The wrapper hides the ThreadPoolExecutor setters, so callers cannot resize the pool.
            return Executors.unconfigurableExecutorService(executor);
        }
    }

}
