/*
 * Fetches the full location list from ParkingApi and maps each LocationJson into a Location with
 * the base class's mapItem. No user or company is needed for the request. refreshLocations chains
 * getList with saveCachedItems, and stamps the current time into getLastUpdated() only when the
 * fetch returned a list.
 */
package access.cards;

import api.result.ApiResponseHandler;
import app.api.ParkingApi;
import app.mapper.LocationMapper;
import app.store.PersistedListViewModel;

import com.mitanix.baseapp.data.json.entity.LocationJson;
import com.mitanix.baseapp.domain.entity.Location;
import com.mitanix.component_access.data.json.response.GetLocationListResponseJson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Gets location list (from server cached preference mechanism)
 */
public final class LocationListRepository extends PersistedListViewModel {
    private final ParkingApi parkingApi;

    private final String listKey;

    public LocationListRepository(ParkingApi parkingApi) {
        super(LocationMapper.INSTANCE, LocationJson.class);
        Intrinsics.checkNotNullParameter(parkingApi, "parkingApi");

        this.parkingApi = parkingApi;
        listKey = "LocationList";
    }

    @Override
    public List getList() {
        // Stays null unless the success callback runs before handleSuccessOnly returns, so null
        // marks a failed fetch, while an empty locations field gives an empty list.
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        ApiResponseHandler.handleSuccessOnly(
            parkingApi.getLocations(),
            new Function1<GetLocationListResponseJson, Unit>() {

                @Override
                public final Unit invoke(GetLocationListResponseJson getLocationListResponseJson) {
                    Intrinsics.checkNotNullParameter(getLocationListResponseJson, "locationResponse");
                    Iterable iterable = getLocationListResponseJson.getLocations();
                    // Presized to the number of locations when they form a Collection, else to 10.
                    Collection arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        arrayList.add((Location) mapItem((LocationJson) it.next()));
                    }
                    objectRef.element = (List) arrayList;
                    return Unit.INSTANCE;
                }
            });
        return (List) objectRef.element;
    }

    @Override
    public String getPrefsKey() {
        return listKey;
    }


    public final List refreshLocations() {
        List list = getList();
        // Called before the null check, so a failed fetch also reaches saveCachedItems, as null.
        saveCachedItems(list);
        if (list != null) {
            // postValue allows this to run off the main thread; the timestamp moves only after a
            // successful fetch.
            getLastUpdated().postValue(Long.valueOf(System.currentTimeMillis()));
        }
        return list;
    }
}
