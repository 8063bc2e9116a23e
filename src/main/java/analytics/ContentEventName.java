/*
 * Singleton EventName whose getName returns the fixed string ContentEvents; use instance, since
 * the constructor is private.
 */
package analytics;

public final class ContentEventName implements EventName {
    public static final ContentEventName instance = new ContentEventName();
    private static final String name = "ContentEvents";

    private ContentEventName() {
    }

    @Override // analytics.EventName
    public String getName() {
        return name;
    }
}
