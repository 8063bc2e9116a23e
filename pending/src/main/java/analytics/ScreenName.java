package analytics;

/**
 * Supplies the "screen_class" value that logEvent adds to the bundle.
 */
public interface ScreenName {
    String getName();
}
