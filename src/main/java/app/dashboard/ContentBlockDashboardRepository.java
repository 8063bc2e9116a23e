/*
 * Supplies the content blocks for one dashboard type. getList requests the full list through
 * DashboardApi, and ContentBlockListCallback filters it by this repository's dashboard API type
 * and maps it. The callback writes the result into a Ref.ObjectRef that getList returns, and the
 * static accessor gives it the private dashboardType. ContentBlockDetailRepository reads this
 * repository's LiveData to find an item before its own fetch.
 */
package app.dashboard;

import app.dashboard.api.DashboardApi;
import app.dashboard.dispatch.ContentBlockDispatcher;
import app.model.ScreenTab;
import app.store.PagedListViewModel;

import api.result.ApiResponseHandler;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ContentBlockDashboardRepository extends PagedListViewModel {
    private final ScreenTab dashboardType;
    private final DashboardApi dashboardApi;

    public ContentBlockDashboardRepository(ScreenTab dashboardType, DashboardApi dashboardApi) {
        super(ContentBlockDispatcher.DISPATCHER);
        Intrinsics.checkNotNullParameter(dashboardType, "dashboardType");
        Intrinsics.checkNotNullParameter(dashboardApi, "dashboardApi");
        this.dashboardType = dashboardType;
        this.dashboardApi = dashboardApi;
    }

    public static final ScreenTab access$getDashboardType$p(ContentBlockDashboardRepository contentBlockDashboardRepository) {
        return contentBlockDashboardRepository.dashboardType;
    }

    @Override
    public List getList() {
        final Ref.ObjectRef objectRef = new Ref.ObjectRef();
        ApiResponseHandler.handleSuccessOnly(this.dashboardApi.getContentBlocksList(0, true), new ContentBlockListCallback(objectRef, this));
        // Null when the callback did not run before handleSuccessOnly returned.
        return (List) objectRef.element;
    }

    @Override
    public List getGuests() {
        return null;
    }
}
