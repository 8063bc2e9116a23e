/*
 * Runs one continuation step. It applies the forwarder's continuation to the finished task, then
 * chains the returned Resource back into that forwarder, so the Resource's outcome completes the
 * forwarder's TaskCompletionSource. TaskForwarder.schedule creates the runnable and submits it to
 * its executor. Anything the continuation throws completes the source with an exception instead.
 */
package app.tasks3;

import java.util.concurrent.Executor;

final class ContinuationRunnable implements Runnable {

    final TaskForwarder forwarder;

    final Resource task;

    ContinuationRunnable(TaskForwarder forwarder, Resource task) {
        this.forwarder = forwarder;
        this.task = task;
    }

    @Override
    public final void run() {
        Resource resource;

        try {
            resource = (Resource) TaskForwarder.getContinuation(forwarder).then(task);
        } catch (TaskExecutionException e) {
            // A TaskExecutionException is unwrapped when its cause is an Exception; any other
            // cause leaves the wrapper as the reported exception.
            if (e.getCause() instanceof Exception) {
                TaskForwarder.getCompletionSource(forwarder).setException((Exception) e.getCause());
            } else {
                TaskForwarder.getCompletionSource(forwarder).setException(e);
            }

            return;
        } catch (Exception e) {
            TaskForwarder.getCompletionSource(forwarder).setException(e);
            return;
        }

        // A null result fails the source with a NullPointerException through onFailure, instead of
        // being passed on.
        if (resource == null) {
            forwarder.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }

        final Executor executor = TaskExecutors.DIRECT;

        // All three callbacks point at the forwarder, so success, failure and cancellation map to
        // setResult, setException and setCanceled.
        resource.addSuccessCallback(executor, forwarder);
        resource.addFailureCallback(executor, forwarder);
        resource.addCancelCallback(executor, forwarder);
    }
}
