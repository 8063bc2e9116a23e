/*
 * Loads a list of canteens through CanteenApi, maps each JSON entry to a Canteen with the mapper
 * passed to CachedListViewModel, and sorts them by name without regard to case. getList sends one
 * request and lets a local handler fill a shared Ref holder. It then reads that holder once the
 * request call returns. When filterActive is set, the sorted list is cut down to canteens that
 * offer some menu.
 */
package app.canteen2;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.StringCompanionObject;

import app.canteen.api.CanteenApi;
import app.canteen.mapper.CanteenJsonMapper;
import app.model.opening.Canteen;
import app.store.CachedListViewModel;

import api.result.ApiResponseHandler;

import com.mitanix.component_canteen.data.json.entity.CanteenJson;
import com.mitanix.component_canteen.data.json.response.GetCanteenListResponseJson;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public final class CanteenFilterSource extends CachedListViewModel {
    private final CanteenApi api;
    private final boolean filterActive;
    private final int limit;

    public CanteenFilterSource(boolean filterActive, CanteenApi canteenApi) {
        super(CanteenJsonMapper.INSTANCE);
        Intrinsics.checkNotNullParameter(canteenApi, "canteenApi");
        this.filterActive = filterActive;
        this.api = canteenApi;
        this.limit = 10;
    }

    @Override
    public List getList() {
        // Shared between the handler and getList. It stays null unless the handler runs before
        // handleSuccessOnly returns; in that case getList returns null in both the filtered and
        // unfiltered branch.
        final Ref.ObjectRef result = new Ref.ObjectRef();
        final class SortedCanteensHandler extends Lambda implements Function1 {
            SortedCanteensHandler() {
                super(1);
            }

            public final void onResponse(GetCanteenListResponseJson canteenListResponse) {
                Intrinsics.checkNotNullParameter(canteenListResponse, "canteenListResponse");
                Iterable<CanteenJson> canteens = canteenListResponse.getCanteens();
                Collection collection = new ArrayList<>();
                for (CanteenJson json : canteens) {
                    // mapItem may return null for an entry; such entries are dropped instead of
                    // being added to the list.
                    Canteen canteen = (Canteen) CanteenFilterSource.this.mapItem(json);
                    if (canteen != null) {
                        collection.add(canteen);
                    }
                }
                final Comparator comparator = StringsKt.getCASE_INSENSITIVE_ORDER(StringCompanionObject.INSTANCE);
                // case-insensitive by name, missing names sort as empty
                result.element = CollectionsKt.sortedWith(collection, new Comparator() {
                    @Override
                    public int compare(Object o, Object o1) {
                        String name = ((Canteen) o).getName();
                        String first = name == null ? "" : name;
                        String otherName = ((Canteen) o1).getName();
                        return comparator.compare(first, otherName != null ? otherName : "");
                    }
                });
            }

            @Override
            public Object invoke(Object o) {
                onResponse((GetCanteenListResponseJson) o);
                return Unit.INSTANCE;
            }
        }
        List list = null;
        // The third argument is TRUE only when filtering and null otherwise, so an unfiltered
        // request sends no filter value. The limit of 10 is passed as the second argument after 0.
        ApiResponseHandler.handleSuccessOnly(this.api.getCanteenListOrderByRandom(0, getLimit(), this.filterActive ? Boolean.TRUE : null), new SortedCanteensHandler());
        Object value = result.element;
        if (this.filterActive) {
            List canteens = (List) value;
            if (canteens != null) {
                list = new ArrayList<>();
                for (Object item : canteens) {
                    Canteen canteen = (Canteen) item;
                    List menus = canteen.getTodayLunchMenus();
                    // A canteen is kept if either list is non-null and non-empty. For example,
                    // null lunch menus with one permanent menu keeps it, while two empty lists
                    // drop it. Kept canteens stay in sorted order.
                    boolean hasMenus = menus != null && !menus.isEmpty();
                    List offers = canteen.getPermanentMenus();
                    boolean hasOffers = offers != null && !offers.isEmpty();
                    if (hasMenus | hasOffers) {
                        list.add(item);
                    }
                }
            }
        } else {
            list = (List) value;
        }
        return list;
    }

    /**
     * Returns the fixed request size of 10 set in the constructor.
     */
    public Integer getLimit() {
        return this.limit;
    }
}
