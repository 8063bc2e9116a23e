/*
 * Two link source kinds, system and embedded, used as the kind in LinkMeta.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SourceType {
    SYSTEM,
    EMBEDDED;

    private static final EnumEntries<SourceType> ENTRIES = EnumEntriesKt.enumEntries(values());
}
