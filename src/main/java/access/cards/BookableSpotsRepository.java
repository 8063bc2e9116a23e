/*
 * Looks up how many parking spots the signed-in user's company may book. getItem follows the
 * current user to its company UUID and asks ParkingApi for that company's parking spots. It then
 * reads the bookable count from the first company entry in the reply. The count is returned as the
 * raw Integer from the response, so this path makes no call to the codec handed to the base class.
 */
package access.cards;

import api.result.ApiResponseHandler;
import app.api.ParkingApi;
import app.repository.SignedInUserStore;
import app.store.SingleItemViewModel;
import codec.Codec;

import com.mitanix.baseapp.domain.entity.Company;
import com.mitanix.baseapp.domain.entity.User;
import com.mitanix.component_access.data.json.response.GetCompanyParkingSpotsResponseJson;

import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Gets the number of bookable parking spots for the current user's company.
 */
public final class BookableSpotsRepository extends SingleItemViewModel {
    public static final int $stable = SignedInUserStore.$stable;
    private final ParkingApi parkingApi;
    private final SignedInUserStore signedInUserRepository;

    public BookableSpotsRepository(ParkingApi parkingApi, SignedInUserStore signedInUserRepository) {
        super(UnsupportedIntMapper.INSTANCE);
        Intrinsics.checkNotNullParameter(parkingApi, "parkingApi");
        Intrinsics.checkNotNullParameter(signedInUserRepository, "signedInUserRepository");

        this.parkingApi = parkingApi;
        this.signedInUserRepository = signedInUserRepository;
    }

    /**
     * Gets the number of bookable spots.
     *
     * @return null if it could not be obtained from the API, the number of bookable spots otherwise
     */
    @Override
    public Integer getItem() {
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        // Takes the user from the current value of getValueState(); a null value ends the lookup
        // before any request.
        User user = (User) signedInUserRepository.getValueState().getValue();
        if (user == null) {
            // Nothing has been written to the holder yet, so each early return here gives null.
            return (Integer) objectRef.element;
        }

        Company company = user.getCompany();
        if (company == null) {
            return (Integer) objectRef.element;
        }

        String uuid = company.getUuid();
        if (uuid == null) {
            return (Integer) objectRef.element;
        }

        // Only a success callback is given, so any reply that does not reach it before this call
        // returns leaves the result null.
        ApiResponseHandler.handleSuccessOnly(
            parkingApi.getCompanyParkingSpots(uuid),
            new Function1<GetCompanyParkingSpotsResponseJson, Unit>() {

                @Override
                public final Unit invoke(GetCompanyParkingSpotsResponseJson getCompanyParkingSpotsResponseJson) {

                    Intrinsics.checkNotNullParameter(getCompanyParkingSpotsResponseJson, "parkingSpotsResponse");

                    // Takes the first company in the reply without checking its UUID, and an empty
                    // companies list gives null. Example: companies [{spotsAllowed {bookable 5}},
                    // ...] yields 5 regardless of the entries after it.
                    GetCompanyParkingSpotsResponseJson.CompanyJson companyJson =
                        (GetCompanyParkingSpotsResponseJson.CompanyJson) CollectionsKt.firstOrNull(getCompanyParkingSpotsResponseJson.getCompanies());

                    GetCompanyParkingSpotsResponseJson.SpotsAllowedJson companyWithSpotsJson = null;
                    if (companyJson != null) {
                        companyWithSpotsJson = companyJson.getSpotsAllowed();
                    }

                    // Stays null when there is no first company or it has no spotsAllowed; it is
                    // also null when getBookable itself returns null.
                    Integer bookableInt = null;
                    if (companyWithSpotsJson != null) {
                        bookableInt = companyWithSpotsJson.getBookable();

                    }

                    objectRef.element = bookableInt;

                    return Unit.INSTANCE;
                }
            });

        return (Integer) objectRef.element;
    }

    /**
     * Codec from Integer to Integer: encode unboxes its argument and forwards it to fromJsonInt,
     * and decode does the same with toJsonInt.
     */
    private static final class UnsupportedIntMapper implements Codec<Integer, Integer> {
        public static final UnsupportedIntMapper INSTANCE = new UnsupportedIntMapper();

        @Override
        public Integer encode(Integer value) {
            return fromJsonInt(value.intValue());
        }

        public Integer fromJsonInt(int value) {
            throw new NotImplementedError();
        }

        @Override
        public Integer decode(Integer value) {
            return toJsonInt(value.intValue());
        }

        public Integer toJsonInt(int value) {
            throw new NotImplementedError();
        }
    }
}
