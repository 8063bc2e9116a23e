/*
 * Holds one selectable choice for an add-on field's option list, made of a nullable id and a
 * nullable label. It is immutable. equals and hashCode both use id and label and treat two nulls
 * as equal, so options with the same id and label act as one key in sets and maps.
 */
package app.reservation2;

import kotlin.jvm.internal.Intrinsics;

public final class ReservationAddOnOption {

    private final Integer id;
    private final String label;

    public ReservationAddOnOption(Integer id, String label) {
        this.id = id;
        this.label = label;
    }


    public final Integer getId() {
        return id;
    }

    public final String getLabel() {
        return label;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReservationAddOnOption)) return false;
        ReservationAddOnOption that = (ReservationAddOnOption) other;

        if (!Intrinsics.areEqual(id, that.id)) return false;
        if (!Intrinsics.areEqual(label, that.label)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = id == null ? 0 : id.hashCode();
        result = 31 * result + (label == null ? 0 : label.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ReservationAddOnOption(id=" + id + ", label=" + label + ")";
    }
}
