/*
 * Describes one parking spot: its uuid, company and location uuids, number, occupied and public
 * flags, status, label, type, an optional license plate and an optional Location. Seven string
 * fields are checked for null in the constructor, while licensePlate and location may be null.
 * location is the only field that can change after construction, through setLocation. Because
 * equals and hashCode include location, setting it changes the spot's equality and hash, which
 * matters if the spot is already stored as a hash key or in a hash set.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

import com.mitanix.baseapp.domain.entity.Location;

import java.io.Serializable;

public final class ParkingSpot implements Serializable {

    private final String companyUuid;

    private final String label;

    private final String licensePlate;
    /**
     * Not final, unlike every other field, so that setLocation can replace it.
     */
    private Location location;

    private final String locationUuid;

    private final String number;
    private final boolean occupied;
    private final boolean isPublic;

    private final String status;

    private final String type;

    private final String uuid;

    public ParkingSpot(String uuid, String companyUuid, String locationUuid, String number, boolean occupied, boolean isPublic, String status, String label, String type, String licensePlate, Location location) {
        // Rejects null for the seven required strings; licensePlate and location are not checked
        // and may be null.
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(companyUuid, "companyUuid");
        Intrinsics.checkNotNullParameter(locationUuid, "locationUuid");
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(type, "type");
        this.uuid = uuid;
        this.companyUuid = companyUuid;
        this.locationUuid = locationUuid;
        this.number = number;
        this.occupied = occupied;
        this.isPublic = isPublic;
        this.status = status;
        this.label = label;
        this.type = type;
        this.licensePlate = licensePlate;
        this.location = location;
    }

    public final String getCompanyUuid() {
        return this.companyUuid;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getLicensePlate() {
        return this.licensePlate;
    }

    public final Location getLocation() {
        return this.location;
    }

    public final String getLocationUuid() {
        return this.locationUuid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParkingSpot)) {
            return false;
        }
        ParkingSpot parkingSpot = (ParkingSpot) obj;
        // The two flags are compared as primitives, and location through Location's own equals, so
        // the result depends on how that class defines equality.
        if (!Intrinsics.areEqual(this.uuid, parkingSpot.uuid) || !Intrinsics.areEqual(this.companyUuid, parkingSpot.companyUuid) || !Intrinsics.areEqual(this.locationUuid, parkingSpot.locationUuid) || !Intrinsics.areEqual(this.number, parkingSpot.number) || this.occupied != parkingSpot.occupied || this.isPublic != parkingSpot.isPublic || !Intrinsics.areEqual(this.status, parkingSpot.status) || !Intrinsics.areEqual(this.label, parkingSpot.label) || !Intrinsics.areEqual(this.type, parkingSpot.type) || !Intrinsics.areEqual(this.licensePlate, parkingSpot.licensePlate) || !Intrinsics.areEqual(this.location, parkingSpot.location)) {
            return false;
        }
        return true;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getStatus() {
        return this.status;
    }

    @Override
    public int hashCode() {
        // The seven required strings and the two flags are folded in declaration order without
        // null guards, which is safe because the constructor rejects null for those strings.
        int afterType = ((((((((this.uuid.hashCode() * 31 + this.companyUuid.hashCode()) * 31 + this.locationUuid.hashCode()) * 31 + this.number.hashCode()) * 31 + Boolean.hashCode(this.occupied)) * 31 + Boolean.hashCode(this.isPublic)) * 31 + this.status.hashCode()) * 31 + this.label.hashCode()) * 31 + this.type.hashCode()) * 31;
        String licensePlate = this.licensePlate;
        // Only the two optional fields need a null check, each contributing 0 when absent.
        int afterLicensePlate = (afterType + (licensePlate == null ? 0 : licensePlate.hashCode())) * 31;
        Location location = this.location;
        return afterLicensePlate + (location != null ? location.hashCode() : 0);
    }

    public final String getType() {
        return this.type;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final boolean isOccupied() {
        return this.occupied;
    }

    public final boolean isPublic() {
        return this.isPublic;
    }

    public final void setLocation(Location location) {
        // Replaces the location, which also changes the results of equals and hashCode.
        this.location = location;
    }

    @Override
    public String toString() {
        // Prints every field, with location rendered by its own toString.
        return "ParkingSpot(uuid=" + this.uuid + ", companyUuid=" + this.companyUuid + ", locationUuid=" + this.locationUuid + ", number=" + this.number + ", occupied=" + this.occupied + ", isPublic=" + this.isPublic + ", status=" + this.status + ", label=" + this.label + ", type=" + this.type + ", licensePlate=" + this.licensePlate + ", location=" + this.location + ")";
    }
}
