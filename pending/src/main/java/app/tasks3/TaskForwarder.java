/*
 * Links a continuation between two tasks. schedule wraps a finished Resource in a
 * ContinuationRunnable and runs it on the stored executor. That runnable calls the continuation
 * and registers this forwarder for the success, failure and cancel callbacks of the Resource it
 * returns. Each callback forwards straight to the shared TaskCompletionSource. The static getters
 * give ContinuationRunnable access to the private fields.
 */
package app.tasks3;

import java.util.concurrent.Executor;

final class TaskForwarder implements SuccessCallback, CancelCallback, FailureCallback, ContinuationScheduler {

    private final Executor executor;

    private final Continuation continuation;

    private final TaskCompletionSource completionSource;

    public TaskForwarder(
            Executor executor,
            Continuation continuation,
            TaskCompletionSource completionSource
    ) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    static Continuation getContinuation(TaskForwarder forwarder) {
        return forwarder.continuation;
    }

    static TaskCompletionSource getCompletionSource(TaskForwarder forwarder) {
        return forwarder.completionSource;
    }

    @Override
    public final void onSuccess(Object object) {
        completionSource.setResult(object);
    }

    @Override
    public final void onCanceled() {
        completionSource.setCanceled();
    }

    @Override
    public final void onFailure(Exception exception) {
        completionSource.setException(exception);
    }

    @Override
    public final void schedule(Resource task) {
        // One new runnable is made for each scheduled task; nothing is run on the calling thread
        // here.
        final ContinuationRunnable runnable = new ContinuationRunnable(this, task);
        executor.execute(runnable);
    }
}
