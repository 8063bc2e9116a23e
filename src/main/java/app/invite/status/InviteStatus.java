/*
 * Lists the states of an invitation. Moshi reads and writes each one as its lowercase JSON name,
 * so ACCEPTED becomes "accepted".
 */
package app.invite.status;

import com.squareup.moshi.Json;

public enum InviteStatus {

    @Json(name = "unknown")
    UNKNOWN,

    @Json(name = "waiting")
    WAITING,

    @Json(name = "accepted")
    ACCEPTED,

    @Json(name = "denied")
    DENIED;
}
