/*
 * Fetches the license plates from ParkingApi and maps each LicensePlateJson into a LicensePlate
 * with the base class's mapItem. Nothing is stored: saveEntities discards its input and loadCached
 * always returns null. getList is therefore the only path in this class that yields plates.
 */
package access.cards;

import api.result.ApiResponseHandler;
import app.access.mapper.LicensePlateMapper;
import app.api.ParkingApi;
import app.model2.LicensePlate;
import app.store.CachedCardListBase;

import com.mitanix.component_access.data.json.entity.LicensePlateJson;
import com.mitanix.component_access.data.json.response.GetLicensePlatesResponseJson;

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
 * Gets card list (from server, not cached)
 */
public final class ParkingCardListRepository extends CachedCardListBase {
    private final ParkingApi parkingApi;

    private final String listKey;

    public ParkingCardListRepository(ParkingApi parkingApi) {
        super(LicensePlateMapper.instance, LicensePlateJson.class);
        Intrinsics.checkNotNullParameter(parkingApi, "parkingApi");

        this.parkingApi = parkingApi;
        listKey = "ParkingCardList";
    }

    @Override
    public List getList() {
        // Null until the success callback runs. A null return means that callback did not run,
        // while a missing license_plates field gives an empty list instead.
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        ApiResponseHandler.handleSuccessOnly(
            parkingApi.getLicensePlates(),
            new Function1<GetLicensePlatesResponseJson, Unit>() {

                @Override
                public final Unit invoke(GetLicensePlatesResponseJson getLicensePlatesResponseJson) {
                    Collection<LicensePlate> list;

                    Intrinsics.checkNotNullParameter(getLicensePlatesResponseJson, "response");

                    List<LicensePlateJson> licensePlateList = getLicensePlatesResponseJson.getLicense_plates();
                    if (licensePlateList != null) {

                        Iterable<LicensePlateJson> jsonList = licensePlateList;

                        // Presized to the number of plates, or to 10 when the source is not a
                        // Collection.
                        list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(jsonList, 10));

                        Iterator iterator = jsonList.iterator();
                        while (iterator.hasNext()) {
                            list.add((LicensePlate) mapItem((LicensePlateJson) iterator.next()));
                        }
                    } else {
                        list = CollectionsKt.emptyList();
                    }

                    objectRef.element = list;
                    return Unit.INSTANCE;
                }
            }
        );

        return (List) objectRef.element;
    }

    @Override
    public void saveEntities(List entityList) {
        // Still rejects a null list, even though nothing is stored.
        Intrinsics.checkNotNullParameter(entityList, "entityList");
        // we do not cache plates so no-op
    }

    @Override
    public List loadCached() {
        // Always null, so this class never offers plates from a cache.
        return null;
    }

    @Override
    public String getPrefsKey() {
        return this.listKey;
    }
}
