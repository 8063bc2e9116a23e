/*
 * Loads canteens page by page through CanteenApi for a PagedListViewModel, mapping each JSON entry
 * to a Canteen. getList requests starting at 0, while getGuests requests starting at
 * getItemCount(); both ask for a page size of 100. Each response handler reports paging state to
 * the base class through setLoadState before mapping. It then hands its list back through a Ref
 * holder, which is read after handleSuccessOnly returns.
 */
package app.canteen2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.canteen.api.CanteenApi;
import app.canteen.mapper.CanteenJsonMapper;
import app.model.opening.Canteen;
import app.store.PagedListViewModel;

import api.result.ApiResponseHandler;

import com.mitanix.baseapp.data.json.entity.PagingJson;
import com.mitanix.component_canteen.data.json.entity.CanteenJson;
import com.mitanix.component_canteen.data.json.response.GetCanteenListResponseJson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PagedCanteenSource extends PagedListViewModel {
    private final CanteenApi api;
    /**
     * Number of canteens asked for per request, returned by getPageSize and passed as the second
     * argument of getCanteenList.
     */
    private final int pageSize;

    public PagedCanteenSource(CanteenApi canteenApi) {
        super(CanteenJsonMapper.INSTANCE);
        Intrinsics.checkNotNullParameter(canteenApi, "canteenApi");
        this.api = canteenApi;
        this.pageSize = 100;
    }

    @Override
    public List getList() {
        // Read once handleSuccessOnly returns; it is still null, and so is the result, if the
        // handler has not run by then.
        final Ref.ObjectRef result = new Ref.ObjectRef();
        final class FirstPageHandler extends Lambda implements Function1 {
            FirstPageHandler() {
                super(1);
            }

            public final void onResponse(GetCanteenListResponseJson response) {
                Intrinsics.checkNotNullParameter(response, "response");
                PagingJson paging = response.getPaging();
                // A response without paging counts as the last page with an unknown total, so
                // setLoadState gets (true, null). With paging showing isLast false and totalItems
                // 250, it gets (false, 250).
                boolean isLast = paging != null ? paging.isLast() : true;
                PagingJson paging1 = response.getPaging();
                PagedCanteenSource.this.setLoadState(isLast, paging1 != null ? Integer.valueOf(paging1.getTotalItems()) : null);
                Iterable<CanteenJson> canteens = response.getCanteens();
                Collection collection = new ArrayList<>();
                // Null results of mapItem are dropped, so the returned list may hold fewer
                // canteens than the JSON page did.
                for (CanteenJson json : canteens) {
                    Canteen canteen = (Canteen) PagedCanteenSource.this.mapItem(json);
                    if (canteen != null) {
                        collection.add(canteen);
                    }
                }
                result.element = collection;
            }

            @Override
            public Object invoke(Object o) {
                onResponse((GetCanteenListResponseJson) o);
                return Unit.INSTANCE;
            }
        }
        ApiResponseHandler.handleSuccessOnly(this.api.getCanteenList(0, getPageSize()), new FirstPageHandler());
        return (List) result.element;
    }

    @Override
    public List getGuests() {
        final Ref.ObjectRef result = new Ref.ObjectRef();
        final class NextPageHandler extends Lambda implements Function1 {
            NextPageHandler() {
                super(1);
            }

            public final void onResponse(GetCanteenListResponseJson response) {
                Intrinsics.checkNotNullParameter(response, "response");
                PagingJson paging = response.getPaging();
                boolean isLast = paging != null ? paging.isLast() : true;
                PagingJson paging1 = response.getPaging();
                // setLoadState is called again for every page with that page's own paging values.
                PagedCanteenSource.this.setLoadState(isLast, paging1 != null ? Integer.valueOf(paging1.getTotalItems()) : null);
                Iterable<CanteenJson> canteens = response.getCanteens();
                Collection collection = new ArrayList<>();
                for (CanteenJson json : canteens) {
                    Canteen canteen = (Canteen) PagedCanteenSource.this.mapItem(json);
                    if (canteen != null) {
                        collection.add(canteen);
                    }
                }
                result.element = collection;
            }

            @Override
            public Object invoke(Object o) {
                onResponse((GetCanteenListResponseJson) o);
                return Unit.INSTANCE;
            }
        }
        ApiResponseHandler.handleSuccessOnly(this.api.getCanteenList(getItemCount(), getPageSize()), new NextPageHandler());
        return (List) result.element;
    }

    @Override
    public Integer getPageSize() {
        return this.pageSize;
    }
}
