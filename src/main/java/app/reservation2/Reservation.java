/*
 * Holds one booking as an immutable value: its from and to times, id, list of frames, optional
 * product, company, user and add-on fields. The constructor rejects a null from, to or
 * reservationsFrames, so equals, hashCode and toString use those three without null guards. The
 * other five reference fields may be null and are compared null-safely. The lists are stored as
 * the caller passed them, so later changes to those lists show through the getters and through
 * equals and hashCode.
 */
package app.reservation2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.joda.time.DateTime;

public final class Reservation {

    private final DateTime from;
    private final long id;
    private final List reservationsFrames;
    private final ReservationProduct reservationsProduct;
    private final DateTime to;
    private final ReservationFrameCompanyOrUser company;
    private final ReservationFrameCompanyOrUser user;
    private final List fields;

    public Reservation(DateTime from, long id, List reservationsFrames, ReservationProduct reservationsProduct, DateTime to, ReservationFrameCompanyOrUser company, ReservationFrameCompanyOrUser user, List fields) {
        // Kotlin's checkNotNullParameter throws a NullPointerException that names the parameter,
        // before any field is assigned. id is primitive, and product, company, user and fields are
        // left unchecked.
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(reservationsFrames, "reservationsFrames");
        Intrinsics.checkNotNullParameter(to, "to");
        this.from = from;
        this.id = id;
        this.reservationsFrames = reservationsFrames;
        this.reservationsProduct = reservationsProduct;
        this.to = to;
        this.company = company;
        this.user = user;
        this.fields = fields;
    }

    public final ReservationFrameCompanyOrUser getCompany() {
        return company;
    }

    /**
     * May return null, because fields is not checked in the constructor.
     */
    public final List<ReservationAddOnField> getFields() {
        return fields;
    }

    public final DateTime getFrom() {
        return from;
    }

    public final long getId() {
        return id;
    }

    public final List<ReservationFrameEntity> getReservationsFrames() {
        return reservationsFrames;
    }

    public final ReservationProduct getReservationsProduct() {
        return reservationsProduct;
    }

    public final DateTime getTo() {
        return to;
    }

    public final ReservationFrameCompanyOrUser getUser() {
        return user;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Reservation)) return false;
        Reservation that = (Reservation) other;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on the first
        // argument. Each test returns at the first differing field, in declaration order.
        if (!Intrinsics.areEqual(from, that.from)) return false;
        if (id != that.id) return false;
        if (!Intrinsics.areEqual(reservationsFrames, that.reservationsFrames)) return false;
        if (!Intrinsics.areEqual(reservationsProduct, that.reservationsProduct)) return false;
        if (!Intrinsics.areEqual(to, that.to)) return false;
        if (!Intrinsics.areEqual(company, that.company)) return false;
        if (!Intrinsics.areEqual(user, that.user)) return false;
        return Intrinsics.areEqual(fields, that.fields);
    }

    @Override
    public int hashCode() {
        // from needs no null guard here because the constructor forbids null. Each later field is
        // folded in as 31 * result plus its hash, with 0 for a null field. This covers the same
        // eight fields that equals compares, so equal reservations always hash alike.
        int result = from.hashCode();
        result = 31 * result + Long.hashCode(id);
        result = 31 * result + reservationsFrames.hashCode();
        result = 31 * result + (reservationsProduct == null ? 0 : reservationsProduct.hashCode());
        result = 31 * result + to.hashCode();
        result = 31 * result + (company == null ? 0 : company.hashCode());
        result = 31 * result + (user == null ? 0 : user.hashCode());
        result = 31 * result + (fields == null ? 0 : fields.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Reservation(from=" + from + ", id=" + id + ", reservationsFrames=" + reservationsFrames + ", reservationsProduct=" + reservationsProduct + ", to=" + to + ", company=" + company + ", user=" + user + ", fields=" + fields + ")";
    }
}
