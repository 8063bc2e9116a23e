/*
 * Puts the four log levels behind an interface so Logger's output can be swapped; createDefault
 * forwards each level to android.util.Log.
 */
package app.log;

import android.util.Log;

/**
 * Where Logger's lines go. The default writes them to the system log under the tag "Logger".
 */
public interface LogDelegate {
    void verbose(String msg);

    void debug(String msg);

    void warn(String msg);

    void error(String msg);

    /**
     * Returns a new anonymous instance on each call. They hold no state, so any of them behaves
     * alike.
     */
    static LogDelegate createDefault() {
        return new LogDelegate() {
            private static final String TAG = "Logger";

            @Override
            public void verbose(String msg) {
                Log.v(TAG, msg);
            }

            @Override
            public void debug(String msg) {
                Log.d(TAG, msg);
            }

            @Override
            public void warn(String msg) {
                Log.w(TAG, msg);
            }

            @Override
            public void error(String msg) {
                Log.e(TAG, msg);
            }
        };
    }
}
