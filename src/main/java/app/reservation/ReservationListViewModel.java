/*
 * Paged view model for the current user's reservations; it loads pages from ReservationApi and
 * converts each ReservationJson with ReservationMapper. getList fetches the first page at offset 0
 * and getGuests fetches the next one at offset getItemCount(), both with a page size of 10. Each
 * response first reports paging state through setLoadState, and then its mapped items are
 * returned. updateReservation edits the list already held in LiveData without a network call.
 */
package app.reservation;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.reservation.mapping.ReservationMapper;

import app.reservation2.Reservation;

import app.store.CachedListViewModel;
import app.store.PagedListViewModel;

import access.timing.UtilsKt;

import api.result.ApiResponseHandler;

import androidx.lifecycle.MutableLiveData;

import com.mitanix.component_reservation.data.json.entity.ReservationJson;
import com.mitanix.component_reservation.data.json.response.GetMyReservationListResponseJson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import reservation.ReservationApi;

public final class ReservationListViewModel extends PagedListViewModel<ReservationJson, Reservation> {
    private final ReservationApi reservationApi;
    /**
     * Boxed page size passed as the limit of every getMyReservationList call, for the first page
     * and for later pages alike.
     */
    private final Integer pageSize = 10;
    /**
     * Returned by getCacheDuration; the value comes from secondsToMillis(5).
     */
    private final long cacheDuration = UtilsKt.secondsToMillis(5);

    public ReservationListViewModel(ReservationApi reservationApi) {
        super(ReservationMapper.INSTANCE);
        Intrinsics.checkNotNullParameter(reservationApi, "reservationApi");
        this.reservationApi = reservationApi;
    }

    /**
     * Puts the given reservation in place of every entry with the same id and posts the rebuilt
     * list; entries with other ids keep their positions. For [A(id 1), B(id 2)] and B' with id 2
     * the posted list is [A, B']. An id found nowhere posts an unchanged copy, and a null current
     * value posts null.
     */
    public final void updateReservation(Reservation reservation) {
        Intrinsics.checkNotNullParameter(reservation, "reservation");
        MutableLiveData<List<Reservation>> liveData = this.getLiveData();
        final List<Reservation> list = (List)this.getLiveData().getValue();
        List list2 = null;
        if (list != null) {
            Iterable items = list;
            // Presized from the current list's size, since the result holds exactly one element
            // per input element.
            Collection updated = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (Object item : items) {
                Reservation it = (Reservation)item;
                long id = it.getId();
                updated.add(id == reservation.getId() ? reservation : it);
            }
            list2 = (List)updated;
        }
        final List list1 = list2;
        // postValue queues the update for the main thread, so a getValue read right after this
        // call can still return the old list.
        liveData.postValue(list1);
    }

    @Override
    public List getList() {
        // The callback stores its result in this holder, and the method returns whatever
        // holder.element contains once handleSuccessOnly returns. If the callback has not run by
        // then, the caller gets the empty list set below.
        final ObjectRef holder = new ObjectRef();
        holder.element = CollectionsKt.emptyList();
        final class FirstPageCallback extends Lambda implements Function1 {
            FirstPageCallback() {
                super(1);
            }

            public final void handleResponse(GetMyReservationListResponseJson it) {
                Intrinsics.checkNotNullParameter(it, "response");
                // Paging state is recorded before mapping, so the base class learns whether this
                // page was the last and how many items exist in total, even if the mapped list
                // ends up empty.
                ReservationListViewModel.this.setLoadState(it.getPaging().isLast(), it.getPaging().getTotalItems());
                List<ReservationJson> list = it.getReservations();
                Collection collection;
                if (list != null) {
                    CachedListViewModel mapper = ReservationListViewModel.this;
                    collection = new ArrayList();
                    // Items for which mapItem returns null are dropped, so a page can hold fewer
                    // entries than the server sent.
                    for (ReservationJson json : list) {
                        Reservation mapped = (Reservation)mapper.mapItem(json);
                        if (mapped != null) {
                            collection.add(mapped);
                        }
                    }
                } else {
                    // A missing reservation array on the first page becomes an empty list rather
                    // than null.
                    collection = CollectionsKt.emptyList();
                }
                holder.element = collection;
            }

            @Override
            public Object invoke(Object obj) {
                this.handleResponse((GetMyReservationListResponseJson)obj);
                return Unit.INSTANCE;
            }
        }

        ApiResponseHandler.handleSuccessOnly(this.reservationApi.getMyReservationList(0, this.getPageSize()), new FirstPageCallback());
        return (List)holder.element;
    }

    @Override
    public List getGuests() {
        // Unlike getList, the holder starts out null, so this method returns null when the
        // callback has not run by the time handleSuccessOnly returns.
        final ObjectRef holder = new ObjectRef();
        final class NextPageCallback extends Lambda implements Function1 {
            NextPageCallback() {
                super(1);
            }

            public final void handleResponse(GetMyReservationListResponseJson it) {
                Intrinsics.checkNotNullParameter(it, "response");
                ReservationListViewModel.this.setLoadState(it.getPaging().isLast(), it.getPaging().getTotalItems());
                List<ReservationJson> list = it.getReservations();
                Collection collection;
                if (list != null) {
                    CachedListViewModel mapper = ReservationListViewModel.this;
                    collection = new ArrayList();
                    for (ReservationJson json : list) {
                        Reservation mapped = (Reservation)mapper.mapItem(json);
                        if (mapped != null) {
                            collection.add(mapped);
                        }
                    }
                } else {
                    // For later pages a missing array yields null instead of an empty list, so
                    // callers get a different result here than from getList.
                    collection = null;
                }
                holder.element = collection;
            }

            @Override
            public Object invoke(Object obj) {
                this.handleResponse((GetMyReservationListResponseJson)obj);
                return Unit.INSTANCE;
            }
        }

        // The offset comes from getItemCount(); if it reports 10 with page size 10, the request
        // starts at offset 10.
        ApiResponseHandler.handleSuccessOnly(this.reservationApi.getMyReservationList(this.getItemCount(), this.getPageSize()), new NextPageCallback());
        return (List)holder.element;
    }

    @Override
    public long getCacheDuration() {
        return this.cacheDuration;
    }

    @Override
    public Integer getPageSize() {
        return this.pageSize;
    }
}
