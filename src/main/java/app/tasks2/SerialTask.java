/*
 * Pairs a queued runnable with its executor in two final fields, set once by the constructor.
 */
package app.tasks2;

import java.util.concurrent.Executor;

/**
 * A task waiting in {@link SerialExecutor}'s queue with the executor it was submitted with.
 */
final class SerialTask {
    final Executor executor;
    final Runnable runnable;

    SerialTask(Executor executor, Runnable runnable, Object unused) {
        this.executor = executor;
        this.runnable = runnable;
    }
}
