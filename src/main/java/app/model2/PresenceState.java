/*
 * Four presence values, with $ENTRIES holding them as a list in declaration order, built once from
 * values().
 */
package app.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PresenceState {
    INSIDE,
    OUT,
    NOT_ARRIVED,
    UNKNOWN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
