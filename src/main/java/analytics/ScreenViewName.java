/*
 * Singleton EventName returning screen_view as its name; the private constructor makes instance
 * the only object.
 */
package analytics;

public final class ScreenViewName implements EventName {
    public static final ScreenViewName instance = new ScreenViewName();
    private static final String name = "screen_view";

    private ScreenViewName() {
    }

    @Override // analytics.EventName
    public String getName() {
        return name;
    }
}
