/*
 * Kinds of link. CustomLink maps each kind to an icon, and both QR kinds share one icon.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LinkType {
    BROWSER,
    APP,
    QR,
    EXTERNAL_QR,
    UNKNOWN,
    PHONE_NUMBER,
    EMAIL;

    private static final EnumEntries<LinkType> ENTRIES = EnumEntriesKt.enumEntries(values());
}
