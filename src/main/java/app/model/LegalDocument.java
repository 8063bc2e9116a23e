/*
 * Two legal document kinds, privacy and terms, with the Kotlin enum entries cached.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LegalDocument {
    PRIVACY,
    TERMS;

    private static final EnumEntries<LegalDocument> ENTRIES = EnumEntriesKt.enumEntries(values());
}
