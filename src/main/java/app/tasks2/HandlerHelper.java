/*
 * Wraps the Looper and Handler calls; a handler from handler() runs posted work on that looper's
 * thread.
 */
package app.tasks2;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands out the main looper and a handler on a looper, for {@link MainThreadExecutor}.
 */
final class HandlerHelper {
    private HandlerHelper() {
    }

    static Looper mainLooper() {
        return Looper.getMainLooper();
    }

    static Handler handler(Looper looper) {
        return new Handler(looper);
    }
}
