/*
 * Callback that runs e_2.c() and, when that throws IllegalStateException, logs a warning through
 * z7.a_2 instead of letting the exception escape to the caller.
 */
package app.perf;

import app.perf.e_2;

public final class PerfAppStateListener implements com.google.firebase.perf.application.a_2.a_3 {
    private final static z7.a_2 logger = z7.a_2.e();

    @Override
    public void a() {
        try {
            e_2.c();
        } catch (IllegalStateException e) {
            String message = "FirebaseApp is not initialized. Firebase Performance will not be collecting any performance metrics until initialized. %s";
            final Object[] args = new Object[]{e};
            logger.k(message, args);
        }
    }
}
