/*
 * Single-method callback that hands one untyped result value to its receiver.
 */
package app.callback;

public interface ResultListener {
    void onResult(Object value);
}
