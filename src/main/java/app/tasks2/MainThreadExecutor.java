/*
 * Single-instance executor that posts every runnable to the handler built for the main looper.
 */
package app.tasks2;

import java.util.concurrent.Executor;

enum MainThreadExecutor implements Executor {
    INSTANCE;

    @Override
    public final void execute(Runnable runnable) {
        HandlerHelper.handler(HandlerHelper.mainLooper()).post(runnable);
    }
}
