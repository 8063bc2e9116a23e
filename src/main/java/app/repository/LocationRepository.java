/*
 * Supplies the location list to the CachedListViewModel base, choosing the endpoint by whether the
 * app has a selected site id. With a site id it fetches that site's location and returns it as a
 * one-element list. Without one it fetches all locations, maps each through LocationMapper and
 * rebuilds it as a NewLocation. Either callback writes into a holder that getList returns, so the
 * result is null if no callback stored anything.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.App;

import api.result.ApiResponseHandler;

import app.mapper.LocationMapper;
import app.mapper.NewLocationMapper;
import app.network.api.MainApi;
import app.store.CachedListViewModel;

import com.mitanix.baseapp.data.json.entity.GetLocationsResponseJson;
import com.mitanix.baseapp.data.json.entity.LocationJson;
import com.mitanix.baseapp.data.json.entity.NewLocationJson;
import com.mitanix.baseapp.domain.entity.Location;
import com.mitanix.baseapp.domain.entity.NewLocation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LocationRepository extends CachedListViewModel {
    private final MainApi api;

    public LocationRepository(MainApi mainApi) {
        // The base's mapper is NewLocationMapper, which the site branch uses through mapItem; the
        // all-locations branch calls LocationMapper directly instead.
        super(NewLocationMapper.INSTANCE);
        Intrinsics.checkNotNullParameter(mainApi, "baseAuthApi");
        this.api = mainApi;
    }

    @Override
    public List getList() {
        final ObjectRef objectRef = new ObjectRef();
        // Read once into a local, so the two checks below test the same value and exactly one
        // request is made.
        String siteId = App.getInstance().getSiteId();
        if (siteId != null) {
            // With a selected site only that site's location is listed.
            final class SiteLocationCallback extends Lambda implements Function1 {
                SiteLocationCallback() {
                    super(1);
                }

                public final void onSuccess(NewLocationJson newLocationJson) {
                    Intrinsics.checkNotNullParameter(newLocationJson, "response");
                    NewLocation newLocation = (NewLocation) LocationRepository.this.mapItem(newLocationJson);
                    // A null mapping leaves null in the holder rather than an empty list.
                    objectRef.element = newLocation != null ? CollectionsKt.listOf(newLocation) : null;
                }

                @Override
                public Object invoke(Object obj) {
                    onSuccess((NewLocationJson) obj);
                    return Unit.INSTANCE;
                }
            }
            ApiResponseHandler.handleSuccessOnly(this.api.fetchSiteLocation(siteId), new SiteLocationCallback());
        }
        // Tests the same local as above, so this block is effectively the else branch.
        if (siteId == null) {
            // Without a selected site all locations are converted to new locations.
            final class LocationsCallback extends Lambda implements Function1 {
                LocationsCallback() {
                    super(1);
                }

                public final void onSuccess(GetLocationsResponseJson getLocationsResponseJson) {
                    Intrinsics.checkNotNullParameter(getLocationsResponseJson, "response");
                    List list = getLocationsResponseJson.getLocations();
                    Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        // First of two passes: JSON to Location here, then Location to NewLocation
                        // below.
                        collection.add(LocationMapper.INSTANCE.toEntity((LocationJson) it.next()));
                    }
                    Iterable<Location> iterable = (ArrayList) collection;
                    Collection collection2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (Location location : iterable) {
                        // The id is turned into text with String.valueOf; only id, name and type
                        // are carried over, and the last three constructor arguments are null.
                        collection2.add(new NewLocation(String.valueOf(location.getId()), location.getName(), location.getType(), null, null, null));
                    }
                    objectRef.element = collection2;
                }

                @Override
                public Object invoke(Object obj) {
                    onSuccess((GetLocationsResponseJson) obj);
                    return Unit.INSTANCE;
                }
            }
            ApiResponseHandler.handleSuccessOnly(this.api.fetchLocations(), new LocationsCallback());
        }
        return (List) objectRef.element;
    }
}
