/*
 * Three status levels, red, orange and green, with entries cached.
 */
package metrics.model;

public enum StatusColor {
    RED,
    ORANGE,
    GREEN;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
