/*
 * Process-wide holder of one SingleEventLiveData; logDefault sets a new Object on it each time, so
 * observers see every call as a distinct value.
 */
package tracking;

import app.store.SingleEventLiveData;

public final class AnalyticsHolder {
    public static final AnalyticsHolder INSTANCE = new AnalyticsHolder();
    private static final SingleEventLiveData analyticsLogger = new SingleEventLiveData();

    private AnalyticsHolder() {
    }

    public final SingleEventLiveData getAnalyticsLogger() {
        return analyticsLogger;
    }

    public final void logDefault() {
        analyticsLogger.setValue(new Object());
    }
}
