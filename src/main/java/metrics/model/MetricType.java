/*
 * Lists the four kinds a MetricsListItem can be tagged with, caching its entries.
 */
package metrics.model;

public enum MetricType {
    NUMBER_ONLY,
    STATUS_ONLY,
    BOTH,
    EMPTY;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
