/*
 * Fetches parking spot counts for the signed-in user's company and maps them into a ParkingSpots
 * value with the base class's mapItem. getItem follows the user to the company and to its UUID,
 * then calls ParkingApi.getParkingSpots with that UUID. It searches the reply's companies for the
 * entry with the same UUID and maps that entry's spots_count. A missing link anywhere on that path
 * yields null.
 */
package access.cards;

import api.result.ApiResponseHandler;
import app.access.mapper.ParkingSpotsMapper;
import app.api.ParkingApi;
import app.model2.ParkingSpots;
import app.repository.SignedInUserStore;
import app.store.SingleItemViewModel;

import com.mitanix.baseapp.domain.entity.Company;
import com.mitanix.baseapp.domain.entity.User;
import com.mitanix.component_access.data.json.entity.ParkingSpotCompanyJson;
import com.mitanix.component_access.data.json.entity.ParkingSpotsJson;
import com.mitanix.component_access.data.json.response.GetParkingSpotsResponseJson;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Gets the parking spot counts for the current user's company.
 */
public final class ParkingSpotCountRepository extends SingleItemViewModel {
    public static final int $stable = 0;
    private final ParkingApi parkingApi;
    private final SignedInUserStore signedInUserRepository;

    public ParkingSpotCountRepository(ParkingApi parkingApi, SignedInUserStore signedInUserRepository) {
        super(ParkingSpotsMapper.instance);
        Intrinsics.checkNotNullParameter(parkingApi, "parkingApi");
        Intrinsics.checkNotNullParameter(signedInUserRepository, "signedInUserRepository");

        this.parkingApi = parkingApi;
        this.signedInUserRepository = signedInUserRepository;
    }

    @Override
    public ParkingSpots getItem() {
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        // Uses the current value of getValueState(), so a user that has not been loaded yet gives
        // null with no request made.
        User user = (User) signedInUserRepository.getValueState().getValue();
        if (user == null) {
            return (ParkingSpots) objectRef.element;
        }

        Company company = user.getCompany();
        if (company == null) {
            return (ParkingSpots) objectRef.element;
        }

        // This UUID is both the request argument and the key matched against each company in the
        // reply.
        String uuid = company.getUuid();
        if (uuid == null) {
            return (ParkingSpots) objectRef.element;
        }

        // fetch the parking spots from the server and keep the ones of the current company
        ApiResponseHandler.handleSuccessOnly(
            parkingApi.getParkingSpots(uuid),
            new Function1<GetParkingSpotsResponseJson, Unit>() {

                @Override
                public final Unit invoke(GetParkingSpotsResponseJson getParkingSpotsResponseJson) {
                    // Starts null and stays so unless a matching company with a non-null
                    // spots_count is found.
                    ParkingSpots parkingSpots = null;
                    Intrinsics.checkNotNullParameter(getParkingSpotsResponseJson, "parkingSpotsResponse");

                    // find current company in server response
                    Iterable iterable = getParkingSpotsResponseJson.getCompanies();
                    Iterator iterator = iterable.iterator();
                    Object match = null;
                    // Linear search that stops at the first company whose UUID equals the user's.
                    // areEqual compares null-safely, so entries with a null UUID simply do not
                    // match. Example: companies [{uuid "a"}, {uuid "b", spots_count S}] with user
                    // UUID "b" maps S, while UUID "c" gives null.
                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            if (Intrinsics.areEqual(((ParkingSpotCompanyJson) next).getUuid(), uuid)) {
                                match = next;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    ParkingSpotCompanyJson parkingSpotCompanyJson = (ParkingSpotCompanyJson) match;

                    if (parkingSpotCompanyJson != null) {
                        ParkingSpotsJson parkingSpotsJson = parkingSpotCompanyJson.getSpots_count();
                        if (parkingSpotsJson != null) {
                            parkingSpots = (ParkingSpots) mapItem(parkingSpotsJson);
                        }
                    }

                    objectRef.element = parkingSpots;
                    return Unit.INSTANCE;
                }
            });

        // Null when the user, company or UUID is missing, when no company matches, or when the
        // success callback did not run before handleSuccessOnly returned.
        return (ParkingSpots) objectRef.element;
    }
}
