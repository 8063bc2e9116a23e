/*
 * Runs tasks one at a time using a running flag and a FIFO queue guarded by lock. execute either
 * claims the flag and schedules at once or queues the task. runNextTask, also reachable through
 * the static accessor, dequeues the next task or clears the flag when the queue is empty. Each
 * task is wrapped in a SerialRunnable bound to this executor before it goes to its own executor.
 */
package app.tasks2;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

/* Runs the submitted tasks one after another, each on the executor it was submitted with. */
public class SerialExecutor {
    private boolean running;
    private final Object lock = new Object();
    private final Queue taskQueue = new ArrayDeque();
    private final AtomicReference activeRef = new AtomicReference(null);

    static AtomicReference getActiveRef(SerialExecutor serialExecutor) {
        return serialExecutor.activeRef;
    }

    static void runNextTask(SerialExecutor serialExecutor) {
        serialExecutor.runNextTask();
    }

    private final void runNextTask() {
        SerialTask serialTask;
        // Emptiness is checked and running cleared under the same lock execute uses, so a task
        // cannot be queued after the flag clears and then be left waiting.
        synchronized (this.lock) {
                if (this.taskQueue.isEmpty()) {
                    this.running = false;
                    return;
                }
                serialTask = (SerialTask) this.taskQueue.remove();
        }
        // The executor is called outside the lock, so the lock is never held during a foreign
        // execute call.
        scheduleOn(serialTask.executor, serialTask.runnable);
    }

    private final void scheduleOn(Executor executor, Runnable runnable) {
        SerialRunnable serialRunnable = new SerialRunnable(this, runnable);
        try {
            executor.execute(serialRunnable);
        } catch (RejectedExecutionException unused) {
            // A rejected task is dropped and the next one is tried, so a rejection cannot leave
            // running stuck at true.
            runNextTask();
        }
    }

    public void execute(Executor executor, Runnable runnable) {
        synchronized (this.lock) {
            if (this.running) {
                this.taskQueue.add(new SerialTask(executor, runnable, null));
                return;
            }
            this.running = true;
        }
        scheduleOn(executor, runnable);
    }
}
