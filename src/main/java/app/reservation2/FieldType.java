/*
 * Lists the kinds of input an add-on field can take; ReservationAddOnField's checks single out
 * TOGGLE and NUMBER_FIELD.
 */
package app.reservation2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FieldType {
    TOGGLE,

    TEXT_FIELD,

    NUMBER_FIELD,

    TEXT_AREA,

    LISTBOX,

    TEXT;

    private static final EnumEntries<FieldType> $ENTRIES = EnumEntriesKt.enumEntries(FieldType.values());

}
