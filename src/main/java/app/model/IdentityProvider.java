/*
 * Three named identity providers plus UNKNOWN, with the Kotlin enum entries cached.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IdentityProvider {
    OKTA,
    AZURE,
    GOOGLE,
    UNKNOWN;

    private static final EnumEntries<IdentityProvider> ENTRIES = EnumEntriesKt.enumEntries(values());
}
