/*
 * Declares two dashboard variant constants with a private entries list.
 */
package brand;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DashboardVariant {
    SWP,
    SLG;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
