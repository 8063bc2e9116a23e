/*
 * Lets callers supply how executor services are built, given a thread factory and settings.
 */
package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Builds the executors that {@link ExecutorProvider} hands out.
 */
public interface ExecutorFactory {
    ExecutorService newExecutor(ThreadFactory factory, ExecutorConfig config);
}
