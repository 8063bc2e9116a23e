/*
 * Enumerates user account states and groups them through four membership predicates.
 */
package app.model;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UserStatus {
    DEFAULT,
    ANONYMOUS,
    SIGNED_IN,
    MANUAL_VERIFICATION_WAITING,
    MANUAL_VERIFICATION_REQUIRED,
    VERIFIED,
    NOT_VERIFIED;

    private static final EnumEntries<UserStatus> ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Returns true for every state except DEFAULT and ANONYMOUS, so it is always the negation of
     * isGuest.
     */
    public final boolean isAuthenticated() {
        switch (this) {
            case SIGNED_IN:
            case MANUAL_VERIFICATION_WAITING:
            case MANUAL_VERIFICATION_REQUIRED:
            case VERIFIED:
            case NOT_VERIFIED:
                return true;
            default:
                return false;
        }
    }

    public final boolean isGuest() {
        // Builds a fresh list on each call before checking membership.
        return CollectionsKt.listOf(new UserStatus[]{DEFAULT, ANONYMOUS}).contains(this);
    }

    /**
     * NOT_VERIFIED and MANUAL_VERIFICATION_REQUIRED count here. MANUAL_VERIFICATION_WAITING does
     * not, because isWaitingManualVerification reports it instead.
     */
    public final boolean needsVerification() {
        return CollectionsKt.listOf(new UserStatus[]{NOT_VERIFIED, MANUAL_VERIFICATION_REQUIRED}).contains(this);
    }

    public final boolean isWaitingManualVerification() {
        return CollectionsKt.listOf(MANUAL_VERIFICATION_WAITING).contains(this);
    }
}
