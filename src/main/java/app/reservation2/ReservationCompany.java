/*
 * An immutable, Serializable value holding the company attached to a product: a numeric id and a
 * nullable name. Only name has a getter, but equals, hashCode and toString still include id. Two
 * companies with the same name and different ids are therefore unequal.
 */
package app.reservation2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ReservationCompany implements Serializable {
    private final long id;
    private final String name;

    public ReservationCompany(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReservationCompany)) return false;
        ReservationCompany that = (ReservationCompany) other;

        if (id != that.id) return false;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(id);
        result = 31 * result + (name == null ? 0 : name.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ReservationCompany(id=" + id + ", name=" + name + ")";
    }
}
