/*
 * Stages of a share request: not sent, sent, approved, or rejected by the approver.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShareRequestStatus {
    NOT_SEND,
    SEND,
    APPROVED,
    REJECTED_BY_APPROVER;

    private static final EnumEntries<ShareRequestStatus> ENTRIES = EnumEntriesKt.enumEntries(values());
}
