/*
 * Nine constants, each given its JSON name by Moshi's @Json annotation. Renaming a constant keeps
 * its wire name, but editing an annotation changes it.
 */
package user.status;

import com.squareup.moshi.Json;

public enum UserStatus {

    @Json(name = "unknown_user")
    UNKNOWN_USER,

    @Json(name = "not_verified")
    NOT_VERIFIED,

    @Json(name = "preregistered")
    PREREGISTERED,

    @Json(name = "verified")
    VERIFIED,

    @Json(name = "manual_verification_waiting")
    MANUAL_VERIFICATION_WAITING,

    @Json(name = "manual_verification_required")
    MANUAL_VERIFICATION_REQUIRED,

    @Json(name = "forbidden")
    FORBIDDEN,

    @Json(name = "terminated")
    TERMINATED,

    @Json(name = "locked")
    LOCKED;

    /**
     * Built once from values(), in declaration order, to serve Kotlin's entries list.
     */
    private static final kotlin.enums.EnumEntries<UserStatus> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
