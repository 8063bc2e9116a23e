/*
 * Singleton naming ModuleImpression that implements both ImpressionAction and EventName, so the
 * one instance can fill either role.
 */
package analytics;

public final class ModuleImpressionName implements ImpressionAction, EventName {
    public static final ModuleImpressionName instance = new ModuleImpressionName();
    private static final String name = "ModuleImpression";

    private ModuleImpressionName() {
    }

    @Override // analytics.ActionName
    public String getName() {
        return name;
    }
}
