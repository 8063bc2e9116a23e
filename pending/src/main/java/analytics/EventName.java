package analytics;

/**
 * Supplies the analytics event name that logEvent passes to FirebaseAnalytics.
 */
public interface EventName {
    String getName();
}
