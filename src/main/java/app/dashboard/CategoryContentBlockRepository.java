/*
 * Supplies a paged list of content blocks limited to one dashboard type and one category. getList
 * requests the full block list through DashboardApi and passes the response to
 * CategoryFilterCallback. That callback writes the filtered, mapped list into a shared
 * Ref.ObjectRef, which getList then returns. The static accessors let the callback read the two
 * private filter fields.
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

public final class CategoryContentBlockRepository extends PagedListViewModel {

    /**
     * Compared with each block's category after both sides are trimmed, so spaces around either
     * value don't block a match.
     */
    private final String category;
    private final ScreenTab dashboardType;
    private final DashboardApi dashboardApi;

    public CategoryContentBlockRepository(String category, ScreenTab dashboardType, DashboardApi dashboardApi) {
        super(ContentBlockDispatcher.DISPATCHER);
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(dashboardType, "dashboardType");
        Intrinsics.checkNotNullParameter(dashboardApi, "dashboardApi");
        this.category = category;
        this.dashboardType = dashboardType;
        this.dashboardApi = dashboardApi;
    }

    public static final String access$getCategory$p(CategoryContentBlockRepository categoryContentBlockRepository) {
        return categoryContentBlockRepository.category;
    }

    public static final ScreenTab access$getDashboardType$p(CategoryContentBlockRepository categoryContentBlockRepository) {
        return categoryContentBlockRepository.dashboardType;
    }

    @Override
    public List getList() {
        final Ref.ObjectRef objectRef = new Ref.ObjectRef();
        ApiResponseHandler.handleSuccessOnly(this.dashboardApi.getContentBlocksList(0, true), new CategoryFilterCallback(objectRef, this));
        // Read right after the handler call, so a list is present only if the callback ran before
        // handleSuccessOnly returned; otherwise this is null.
        return (List) objectRef.element;
    }

    @Override
    public List getGuests() {
        return null;
    }
}
