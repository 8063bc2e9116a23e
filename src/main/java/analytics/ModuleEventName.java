/*
 * Singleton EventName returning the fixed name ModuleEvents; the private constructor leaves
 * instance as the only object.
 */
package analytics;

public final class ModuleEventName implements EventName {
    public static final ModuleEventName instance = new ModuleEventName();
    private static final String name = "ModuleEvents";

    private ModuleEventName() {
    }

    @Override // analytics.EventName
    public String getName() {
        return name;
    }
}
