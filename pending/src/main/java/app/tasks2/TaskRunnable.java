package app.tasks2;

import errors.TaskException;

import java.util.concurrent.Callable;

import tasks.TaskCompleter;

/**
 * Runs a callable and routes its outcome into the completer: the value as result, any exception as
 * failure.
 */
public final class TaskRunnable implements Runnable {
    public final Callable callable;
    public final TaskCompleter completer;

    public TaskRunnable(Callable callable, TaskCompleter completer) {
        this.callable = callable;
        this.completer = completer;
    }

    @Override
    public final void run() {
        Callable callable = this.callable;
        TaskCompleter completer = this.completer;
        Object call;
        try {
            call = callable.call();
        } catch (TaskException e) {
            completer.setException(e);
            return;
        } catch (Exception e) {
            completer.setException(new TaskException("Internal error has occurred when executing ML Kit tasks", 13, e));
            return;
        }
        completer.setResult(call);
    }
}
