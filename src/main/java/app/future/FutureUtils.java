/*
 * Returns a Future's result, waiting through any number of interrupts.
 */
package app.future;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class FutureUtils {
    // Waits for the result, retrying on interruption and restoring the interrupt flag afterwards.
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                // This runs on every exit, including an ExecutionException or
                // CancellationException from get, so a recorded interrupt is never lost.
                Thread.currentThread().interrupt();
            }
        }
    }
}
