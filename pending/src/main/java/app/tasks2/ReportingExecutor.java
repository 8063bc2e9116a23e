package app.tasks2;

import java.util.concurrent.Executor;

import tasks.RetryAction;
import tasks.RetryPolicy;
import tasks.TaskCompleter;

public final class ReportingExecutor implements Executor {
    public final Executor delegate;
    public final RetryPolicy retryPolicy;
    public final RetryAction onRetry;
    public final TaskCompleter failureListener;

    public ReportingExecutor(Executor executor, RetryPolicy retryPolicy, RetryAction onRetry, TaskCompleter failureListener) {
        this.delegate = executor;
        this.retryPolicy = retryPolicy;
        this.onRetry = onRetry;
        this.failureListener = failureListener;
    }

    /**
     * Failures from the delegate trigger either a retry action or a failure report, then are
     * rethrown so callers still see them.
     */
    @Override
    public final void execute(Runnable runnable) {
        Executor executor = this.delegate;
        try {
            executor.execute(runnable);
        } catch (RuntimeException e) {
            // The policy is consulted once per failed execute call, and only one of the two
            // branches runs.
            if (this.retryPolicy.shouldRetry()) {
                this.onRetry.run();
            } else {
                this.failureListener.setException(e);
            }
            throw e;
        }
    }
}
