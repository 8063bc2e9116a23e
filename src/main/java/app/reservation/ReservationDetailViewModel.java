/*
 * Detail view model for a single reservation, picked by id from the list already held in a
 * ReservationListViewModel. The lookup happens once, in the constructor, so the stored reservation
 * is a snapshot of the list value at that moment. getItem and getInitialItem both return that same
 * object, and later list updates are not reflected here.
 */
package app.reservation;

import kotlin.jvm.internal.Intrinsics;

import app.reservation.mapping.ReservationMapper;

import app.reservation2.Reservation;
import com.mitanix.component_reservation.data.json.entity.ReservationJson;

import java.util.Iterator;
import java.util.List;

import app.store.SingleItemViewModel;

import androidx.lifecycle.LiveData;

/**
 * ViewModel pro zobrazení detailu jedné rezervace.
 * Zjištuje rezervaci podle reservationId v seznamu přítomném v ReservationListViewModel.
 */
public final class ReservationDetailViewModel extends SingleItemViewModel<Reservation, ReservationJson> {
    private final Reservation reservation;
    private final long reservationId;

    public ReservationDetailViewModel(long reservationId, ReservationListViewModel reservationListRepository) {
        super(ReservationMapper.INSTANCE);
        Intrinsics.checkNotNullParameter(reservationListRepository, "reservationListRepository");
        this.reservationId = reservationId;
        // Reads the list view model's current LiveData value at construction time; if nothing has
        // been loaded yet the value is null and the reservation stays null.
        List<Reservation> list = (List)reservationListRepository.getLiveData().getValue();
        Reservation reservation;
        if (list == null) {
            reservation = null;
        } else {
            Reservation item;
            Iterator iter = list.iterator();
            // Linear search: item is reset to null before each step, so the loop ends with null
            // when the iterator runs out and otherwise stops at the first entry whose id equals
            // reservationId. For ids [3, 7] and reservationId 7 the second entry is kept; for 9
            // the result is null.
            do {
                item = null;
                if (!iter.hasNext()) {
                    break;
                }
                item = (Reservation)iter.next();
            } while(item.getId() != this.reservationId);
            reservation = (Reservation)item;
        }
        this.reservation = reservation;
    }

    @Override
    public Reservation getInitialItem() {
        return this.getItem();
    }

    @Override
    public Reservation getItem() {
        return this.reservation;
    }

    public final LiveData<Reservation> getReservationLiveData() {
        return this.getLiveData();
    }

    public final long getReservationId() {
        return this.reservationId;
    }
}
