/*
 * Fetches the lunch menus of a single canteen, chosen by the id given at construction, and maps
 * each JSON entry to a LunchMenu with the mapper passed to CachedListViewModel. getList sends the
 * request, and a local handler writes the mapped menus into a shared Ref holder. getList then
 * returns whatever that holder contains once handleSuccessOnly has returned.
 */
package app.canteen2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.canteen.api.CanteenApi;
import app.canteen.mapper.LunchMenuJsonMapper;
import app.store.CachedListViewModel;

import api.result.ApiResponseHandler;

import com.mitanix.component_canteen.data.json.entity.LunchMenuJson;
import com.mitanix.component_canteen.data.json.response.GetCanteenLunchMenuResponseJson;
import com.mitanix.component_canteen.domain.entity.LunchMenu;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LunchMenuSource extends CachedListViewModel {
    private final CanteenApi api;
    /**
     * Identifies the canteen whose lunch menus are requested; it is fixed for the life of the
     * instance.
     */
    private final long canteenId;
    private final int limit;

    public LunchMenuSource(long canteenId, CanteenApi canteenApi) {
        super(LunchMenuJsonMapper.INSTANCE);
        Intrinsics.checkNotNullParameter(canteenApi, "canteenApi");
        this.canteenId = canteenId;
        this.api = canteenApi;
        this.limit = 5;
    }

    @Override
    public List getList() {
        // Stays null if the handler has not run by the time handleSuccessOnly returns, so callers
        // may receive null instead of an empty list.
        final Ref.ObjectRef result = new Ref.ObjectRef();
        final class LunchMenusHandler extends Lambda implements Function1 {
            LunchMenusHandler() {
                super(1);
            }

            public final void onResponse(GetCanteenLunchMenuResponseJson response) {
                Intrinsics.checkNotNullParameter(response, "response");
                Iterable<LunchMenuJson> lunchMenus = response.getLunch_menus();
                Collection collection = new ArrayList<>();
                for (LunchMenuJson json : lunchMenus) {
                    // Entries that mapItem turns into null are skipped. The remaining menus keep
                    // the order of the response, with no sorting applied.
                    LunchMenu menu = (LunchMenu) LunchMenuSource.this.mapItem(json);
                    if (menu != null) {
                        collection.add(menu);
                    }
                }
                result.element = collection;
            }

            @Override
            public Object invoke(Object o) {
                onResponse((GetCanteenLunchMenuResponseJson) o);
                return Unit.INSTANCE;
            }
        }
        ApiResponseHandler.handleSuccessOnly(this.api.getCanteenLunchMenu(this.canteenId), new LunchMenusHandler());
        return (List) result.element;
    }
}
