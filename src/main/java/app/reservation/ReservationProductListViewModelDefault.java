/*
 * Product list variant whose getters replace the base page size and flag. Requests ask for 10
 * items per page, or for no page size when FeatureFlags reports paging as disabled, and hasMore is
 * sent as true. Both base-class requests read these getters, so the base size of 5 is never sent.
 */
package app.reservation;

import kotlin.jvm.internal.Intrinsics;

import app.config.FeatureFlags;

import reservation.ReservationApi;

/**
 * ViewModel pro seznam produktů rezervací
 */
public final class ReservationProductListViewModelDefault extends ReservationProductListViewModel {
    private final Boolean hasMore;
    private final Integer pageSize;

    /**
     * Konstruktor s API voláním.
     * @param reservationApi API instance pro načítání dat
     */
    public ReservationProductListViewModelDefault(ReservationApi reservationApi)
    {
        super(reservationApi);
        Intrinsics.checkNotNullParameter(reservationApi, "reservationApi");
        // A null page size is what reaches the API when paging is turned off by the feature flag.
        this.pageSize = FeatureFlags.INSTANCE.isPagingDisabled() ? null : 10;
        this.hasMore = true;
    }

    @Override
    public Boolean getHasMore() {
        return this.hasMore;
    }

    @Override
    public Integer getPageSize() {
        return this.pageSize;
    }
}
