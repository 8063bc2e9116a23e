/*
 * Declares six frame states, from FREE and OCCUPIED through the two SYSTEM_BUFFER values, as a
 * plain enum with no behaviour.
 */
package app.reservation2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FrameStatus {
    FREE,
    OCCUPIED,
    PROTECTED,
    BLOCKED,
    SYSTEM_BUFFER_BEFORE,
    SYSTEM_BUFFER_AFTER;

    private static final EnumEntries<FrameStatus> $ENTRIES = EnumEntriesKt.enumEntries(FrameStatus.values());

}
