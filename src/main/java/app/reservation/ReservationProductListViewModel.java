/*
 * Paged view model for reservation products; it requests pages from getReservationProductList and
 * converts them with ProductMapper. getList loads offset 0 and getGuests loads from offset
 * getItemCount(). Both read the page size and the hasMore flag through their getters, so a
 * subclass overriding getPageSize or getHasMore changes every request. Each response reports
 * paging state via setLoadState before its mapped, non-null items are returned.
 */
package app.reservation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.reservation.mapping.ProductMapper;

import app.reservation2.ReservationProduct;

import app.store.CachedListViewModel;
import app.store.PagedListViewModel;

import api.result.ApiResponseHandler;

import com.mitanix.component_reservation.data.json.entity.ReservationProductJson;
import com.mitanix.component_reservation.data.json.response.GetReservationProductListResponseJson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import reservation.ReservationApi;

/**
 * ViewModel pro seznam produktů rezervací
 */
public class ReservationProductListViewModel extends PagedListViewModel<ReservationProductJson, ReservationProduct> {
    /**
     * Never assigned in this class, so getHasMore returns null here, and null is the value that
     * reaches the API unless a subclass overrides the getter.
     */
    private Boolean hasMore;
    private final ReservationApi reservationApi;
    private final Integer pageSize;

    /**
     * Konstruktor s API voláním.
     * @param reservationApi API instance pro načítání dat
     */
    public ReservationProductListViewModel(ReservationApi reservationApi)
    {
        super(ProductMapper.INSTANCE);
        Intrinsics.checkNotNullParameter(reservationApi, "reservationApi");
        this.reservationApi = reservationApi;
        // Five items per request, but only as long as getPageSize is not overridden, since
        // requests read the getter rather than this field.
        this.pageSize = 5;
    }

    public Boolean getHasMore() {
        return this.hasMore;
    }

    @Override
    public List getList() {
        // No initial value: if the callback has not run by the time handleSuccessOnly returns,
        // this method returns null rather than an empty list.
        final ObjectRef holder = new ObjectRef();
        final class FirstPageCallback extends Lambda implements Function1 {
            FirstPageCallback() {
                super(1);
            }

            public final void handleResponse(GetReservationProductListResponseJson it) {
                Intrinsics.checkNotNullParameter(it, "response");
                ReservationProductListViewModel.this.setLoadState(it.getPaging().isLast(), it.getPaging().getTotalItems());
                Iterable<ReservationProductJson> list = (Iterable)it.getReservations_products();
                CachedListViewModel mapper = ReservationProductListViewModel.this;
                Collection collection = new ArrayList();
                // Products for which mapItem returns null are skipped, so the returned list can be
                // shorter than the page the server sent.
                for (ReservationProductJson json : list) {
                    ReservationProduct product = (ReservationProduct)mapper.mapItem(json);
                    if (product != null) {
                        collection.add(product);
                    }
                }
                holder.element = collection;
            }

            @Override
            public Object invoke(Object obj) {
                this.handleResponse((GetReservationProductListResponseJson)obj);
                return Unit.INSTANCE;
            }
        }

        // The first page and later pages are requested through the same getters, so they always
        // ask with the same size and flag.
        ApiResponseHandler.handleSuccessOnly(this.reservationApi.getReservationProductList(0, this.getPageSize(), this.getHasMore()), new FirstPageCallback());
        return (List)holder.element;
    }

    @Override
    public List getGuests() {
        final ObjectRef holder = new ObjectRef();
        final class NextPageCallback extends Lambda implements Function1 {
            NextPageCallback() {
                super(1);
            }

            public final void handleResponse(GetReservationProductListResponseJson it) {
                Intrinsics.checkNotNullParameter(it, "response");
                ReservationProductListViewModel.this.setLoadState(it.getPaging().isLast(), it.getPaging().getTotalItems());
                Iterable<ReservationProductJson> list = (Iterable)it.getReservations_products();
                CachedListViewModel mapper = ReservationProductListViewModel.this;
                Collection collection = new ArrayList();
                for (ReservationProductJson json : list) {
                    ReservationProduct product = (ReservationProduct)mapper.mapItem(json);
                    if (product != null) {
                        collection.add(product);
                    }
                }
                holder.element = collection;
            }

            @Override
            public Object invoke(Object obj) {
                this.handleResponse((GetReservationProductListResponseJson)obj);
                return Unit.INSTANCE;
            }
        }

        // The offset comes from getItemCount(); with 5 items reported and page size 5, this
        // request starts at offset 5.
        ApiResponseHandler.handleSuccessOnly(this.reservationApi.getReservationProductList(this.getItemCount(), this.getPageSize(), this.getHasMore()), new NextPageCallback());
        return (List)holder.element;
    }

    @Override
    public Integer getPageSize() {
        return this.pageSize;
    }
}
