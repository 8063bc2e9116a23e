/*
 * Receives either the result or the failure of a finished future.
 */
package app.future;

public interface FutureCallback {
    void onSuccess(Object result);
    void onFailure(Throwable throwable);
}
