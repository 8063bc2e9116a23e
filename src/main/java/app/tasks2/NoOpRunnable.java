/*
 * Runnable whose run does nothing at all.
 */
package app.tasks2;

public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
