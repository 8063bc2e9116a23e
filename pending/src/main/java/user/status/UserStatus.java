package user.status;

import ce.e_2;

public enum UserStatus {

    /**
     * The serialized name comes from the annotation, so renaming a constant keeps its string and
     * editing the string changes the wire value.
     */
    @e_2(name = "unknown_user")
    UNKNOWN_USER,

    @e_2(name = "not_verified")
    NOT_VERIFIED,

    @e_2(name = "preregistered")
    PREREGISTERED,

    @e_2(name = "verified")
    VERIFIED,

    @e_2(name = "manual_verification_waiting")
    MANUAL_VERIFICATION_WAITING,

    @e_2(name = "manual_verification_required")
    MANUAL_VERIFICATION_REQUIRED,

    @e_2(name = "forbidden")
    FORBIDDEN,

    @e_2(name = "terminated")
    TERMINATED,

    @e_2(name = "locked")
    LOCKED;

    /**
     * Built from values(), so it follows declaration order.
     */
    private static final Ie.a_2 entries = Ie.b_2.a(values());
}
