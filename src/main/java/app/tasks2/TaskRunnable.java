/*
 * Runs a callable and settles a TaskCompletionSource with the outcome. The return value becomes
 * the result and an MlKitException is passed on as is. Any other exception is wrapped in an
 * MlKitException with code 13 and the original as its cause.
 */
package app.tasks2;

import com.google.mlkit.common.MlKitException;

import java.util.concurrent.Callable;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskRunnable implements Runnable {
    public final Callable callable;
    public final TaskCompletionSource completer;

    public TaskRunnable(Callable callable, TaskCompletionSource completer) {
        this.callable = callable;
        this.completer = completer;
    }

    @Override
    public final void run() {
        Callable callable = this.callable;
        TaskCompletionSource completer = this.completer;
        Object call;
        try {
            call = callable.call();
        } catch (MlKitException e) {
            completer.setException(e);
            return;
        } catch (Exception e) {
            completer.setException(new MlKitException("Internal error has occurred when executing ML Kit tasks", 13, e));
            return;
        }
        // setResult stays outside the try, so an exception from it is not caught and turned into a
        // second completion attempt.
        completer.setResult(call);
    }
}
