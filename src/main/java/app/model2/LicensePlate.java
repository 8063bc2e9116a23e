/*
 * Serializable holder of a plate string, a default flag and a uuid, all nullable and set only by
 * the constructor. equals and hashCode cover all three fields, treating two null fields as equal.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class LicensePlate implements Serializable {
    private String licensePlate;
    private Boolean isDefault;
    private String uuid;

    public LicensePlate(String licensePlate, Boolean isDefault, String uuid) {
        this.licensePlate = licensePlate;
        this.isDefault = isDefault;
        this.uuid = uuid;
    }

    public final Boolean getIsDefault() {
        return this.isDefault;
    }

    public final String getLicensePlate() {
        return this.licensePlate;
    }

    public final String getUuid() {
        return this.uuid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LicensePlate)) {
            return false;
        }
        LicensePlate licensePlate = (LicensePlate) obj;
        // areEqual is null-safe, so two plates with every field null are equal.
        if (!Intrinsics.areEqual(this.licensePlate, licensePlate.licensePlate) || !Intrinsics.areEqual(this.isDefault, licensePlate.isDefault) || !Intrinsics.areEqual(this.uuid, licensePlate.uuid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String licensePlate = this.licensePlate;
        // Folds plate, flag and uuid as h = h * 31 + fieldHash, using 0 for null; e.g. all null
        // gives 0.
        int afterPlate = (licensePlate == null ? 0 : licensePlate.hashCode()) * 31;
        Boolean isDefault = this.isDefault;
        int afterIsDefault = (afterPlate + (isDefault == null ? 0 : isDefault.hashCode())) * 31;
        String uuid = this.uuid;
        return afterIsDefault + (uuid != null ? uuid.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The flag is printed under the label "default=", which differs from the field name
        // isDefault.
        return "LicensePlate(licensePlate=" + this.licensePlate + ", default=" + this.isDefault + ", uuid=" + this.uuid + ")";
    }
}
