/*
 * An immutable pair of a name and a uuid string, which Reservation uses for both its company and
 * its user. Either value may be null. equals and hashCode combine them in the same order and treat
 * two nulls as equal, so the same name and uuid pair gives equal objects whichever role it fills.
 */
package app.reservation2;

import kotlin.jvm.internal.Intrinsics;

public final class ReservationFrameCompanyOrUser {
    private final String name;
    private final String uuid;

    public ReservationFrameCompanyOrUser(String name, String uuid) {
        this.name = name;
        this.uuid = uuid;
    }

    public final String getName() {
        return name;
    }

    public final String getUuid() {
        return uuid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReservationFrameCompanyOrUser)) return false;
        ReservationFrameCompanyOrUser that = (ReservationFrameCompanyOrUser) other;

        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (!Intrinsics.areEqual(uuid, that.uuid)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = name == null ? 0 : name.hashCode();
        result = 31 * result + (uuid == null ? 0 : uuid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ReservationFrameCompanyOrUser(name=" + name + ", uuid=" + uuid + ")";
    }
}
