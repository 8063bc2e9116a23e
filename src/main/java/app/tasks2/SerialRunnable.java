/*
 * Wraps one serial task and records the current thread in the executor's active reference while
 * the task runs.
 */
package app.tasks2;

/**
 * Runs one task of a {@link SerialExecutor}, marking the running thread as active meanwhile, then
 * starts the next queued task.
 */
final class SerialRunnable implements Runnable {
    private final SerialExecutor serialExecutor;
    private final Runnable runnable;

    SerialRunnable(SerialExecutor serialExecutor, Runnable runnable) {
        this.serialExecutor = serialExecutor;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        SerialExecutor.getActiveRef(serialExecutor).set(Thread.currentThread());
        try {
            runnable.run();
        } finally {
            SerialExecutor.getActiveRef(serialExecutor).set(null);
            SerialExecutor.runNextTask(serialExecutor);
        }
    }
}
