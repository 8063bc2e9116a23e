/*
 * Immutable pair of optional latitude and longitude values with value-based equality and hashing.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Gps {
    private final Double latitude;
    private final Double longitude;

    public Gps(Double d, Double d2) {
        this.latitude = d;
        this.longitude = d2;
    }

    public final Double getLatitude() {
        return this.latitude;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Gps)) {
            return false;
        }
        Gps gps = (Gps) other;
        if (!Intrinsics.areEqual(this.latitude, gps.latitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.longitude, gps.longitude)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Double lat = this.latitude;
        int i = (lat == null ? 0 : lat.hashCode()) * 31;
        Double lng = this.longitude;
        return i + (lng != null ? lng.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Gps(lat=" + this.latitude + ", lng=" + this.longitude + ")";
    }
}
