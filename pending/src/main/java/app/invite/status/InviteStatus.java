package app.invite.status;

import serialization.StatusName;

public enum InviteStatus {

    /**
     * The serialized names are lowercase strings; renaming a constant does not change its wire
     * name.
     */
    @StatusName(name = "unknown")
    UNKNOWN,

    @StatusName(name = "waiting")
    WAITING,

    @StatusName(name = "accepted")
    ACCEPTED,

    @StatusName(name = "denied")
    DENIED;
}
