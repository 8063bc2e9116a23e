package analytics;

/**
 * Singleton event name "WidgetEvents", used by logWidgetIntent. Reuse instance, since the
 * constructor is private.
 */
public final class WidgetEventName implements EventName {
    public static final WidgetEventName instance = new WidgetEventName();
    private static final String name = "WidgetEvents";

    private WidgetEventName() {
    }

    @Override // analytics.EventName
    public String getName() {
        return name;
    }
}
