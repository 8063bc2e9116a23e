/*
 * Attaches a FutureCallback to a ListenableFuture. addCallback wraps the callback in a
 * CallbackListener and registers it with the future and executor. When the listener runs, it reads
 * the outcome through getDone, which requires a finished future and waits without being
 * interrupted. It then hands either the value to onSuccess or the failure to onFailure.
 */
package app.future;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import com.google.common.base.Preconditions;

public abstract class Futures extends FuturesBase {
    public static void addCallback(final ListenableFuture future, final FutureCallback callback, final Executor executor) {
        // Only the callback is checked; a null future fails on the addListener call instead.
        Preconditions.checkNotNull(callback);
        Runnable callbackListener = new CallbackListener(future, callback);
        future.addListener(callbackListener, executor);
    }

    public static Object getDone(Future future) throws ExecutionException {
        Preconditions.checkState(future.isDone(), "Future was expected to be done: %s", future);
        return FutureUtils.getUninterruptibly(future);
    }

    private static final class CallbackListener implements Runnable {
        final Future future;
        final FutureCallback callback;

        CallbackListener(Future future, FutureCallback callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Guava's fast path returns the stored failure of a failed future without throwing. A
            // null result means there is none, and the normal path below runs.
            if (future instanceof com.google.common.util.concurrent.internal.InternalFutureFailureAccess) {
                Throwable failure = com.google.common.util.concurrent.internal.InternalFutures.tryInternalFastPathGetFailure((com.google.common.util.concurrent.internal.InternalFutureFailureAccess) this.future);
                if (failure != null) {
                    this.callback.onFailure(failure);
                    return;
                }
            }
            Object result;
            try {
                result = Futures.getDone(this.future);
            } catch (ExecutionException e) {
                // The ExecutionException wrapper is dropped so the callback sees the original
                // exception.
                this.callback.onFailure(e.getCause());
                return;
            } catch (RuntimeException | Error e) {
                this.callback.onFailure(e);
                return;
            }
            this.callback.onSuccess(result);
        }

        @Override
        public String toString() {
            return com.google.common.base.MoreObjects.toStringHelper(this).addValue(this.callback).toString();
        }
    }
}
