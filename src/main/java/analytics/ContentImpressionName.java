/*
 * Singleton impression action whose getName returns the fixed string ContentImpression; reach it
 * through instance, as construction is private.
 */
package analytics;

public final class ContentImpressionName implements ImpressionAction {
    public static final ContentImpressionName instance = new ContentImpressionName();
    private static final String name = "ContentImpression";

    private ContentImpressionName() {
    }

    @Override // analytics.ActionName
    public String getName() {
        return name;
    }
}
