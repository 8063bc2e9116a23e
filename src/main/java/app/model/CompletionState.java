/*
 * Two completion states, default and finished, with the Kotlin enum entries cached.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CompletionState {
    DEFAULT,
    FINISHED;

    private static final EnumEntries<CompletionState> ENTRIES = EnumEntriesKt.enumEntries(values());
}
