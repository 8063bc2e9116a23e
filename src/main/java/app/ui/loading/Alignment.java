/*
 * Lists three alignment choices and keeps an entries list built once from values().
 */
package app.ui.loading;

import app.enums.EnumEntries;
import app.enums.EnumEntriesKt;

public enum Alignment {
    Start,
    Center,
    End;

    private static final EnumEntries<Alignment> entries = EnumEntriesKt.enumEntries(values());
}
