/*
 * Executor wrapper that forwards each runnable to a delegate and reports a failure before
 * rethrowing when the delegate throws. If the token already has cancellation requested, the source
 * is cancelled; otherwise the completion source is failed with the exception.
 */
package app.tasks2;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReportingExecutor implements Executor {
    public final Executor delegate;
    public final CancellationToken retryPolicy;
    public final CancellationTokenSource onRetry;
    public final TaskCompletionSource failureListener;

    public ReportingExecutor(Executor executor, CancellationToken retryPolicy, CancellationTokenSource onRetry, TaskCompletionSource failureListener) {
        this.delegate = executor;
        this.retryPolicy = retryPolicy;
        this.onRetry = onRetry;
        this.failureListener = failureListener;
    }

    @Override
    public final void execute(Runnable runnable) {
        Executor executor = this.delegate;
        try {
            executor.execute(runnable);
        } catch (RuntimeException e) {
            // Cancellation wins over failure, so a delegate throw after a cancel request ends as
            // cancelled rather than failed.
            if (this.retryPolicy.isCancellationRequested()) {
                this.onRetry.cancel();
            } else {
                this.failureListener.setException(e);
            }
            // Rethrown so the submitter still sees the delegate's exception.
            throw e;
        }
    }
}
