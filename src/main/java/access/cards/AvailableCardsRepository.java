/*
 * Fetches the available-cards data for the signed-in user's company and maps it into an
 * AvailableCards value with the base class's mapValue. getItem reads the current user from
 * SignedInUserStore's user LiveData and follows it to the company and then to its UUID. Only when
 * all three are present does it call AccessApi through ApiResponseHandler.handleSuccessOnly.
 * getPreferenceKey supplies the key string the base class asks for.
 */
package access.cards;

import api.result.ApiResponseHandler;
import app.access.mapper.AvailableCardsMapper;
import app.api.AccessApi;
import app.model2.AvailableCards;
import app.repository.SignedInUserStore;
import app.store.PreferenceViewModel;

import com.mitanix.baseapp.domain.entity.Company;
import com.mitanix.baseapp.domain.entity.User;
import com.mitanix.component_access.data.json.response.GetAvailableCardsResponseJson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AvailableCardsRepository extends PreferenceViewModel {
    public static final int $stable = SignedInUserStore.$stable;
    private final AccessApi accessApi;
    private final SignedInUserStore signedInUserRepository;
    private final String listKey;

    public AvailableCardsRepository(AccessApi accessApi, SignedInUserStore signedInUserRepository) {
        super(AvailableCardsMapper.instance, AvailableCards.class);
        Intrinsics.checkNotNullParameter(accessApi, "accessApi");
        Intrinsics.checkNotNullParameter(signedInUserRepository, "signedInUserRepository");

        this.accessApi = accessApi;
        this.signedInUserRepository = signedInUserRepository;
        listKey = "AvailableCards";
    }

    @Override
    public String getPreferenceKey() {
        return listKey;
    }


    @Override
    public AvailableCards getItem() {
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        // Reads the LiveData's current value without observing it, so a user that has not been
        // loaded yet counts as no user.
        User user = (User) signedInUserRepository.getUserLiveData().getValue();
        if (user == null) {
            // Nothing has been written to the holder at this point, so each early return yields
            // null: no user, no company, or no company UUID.
            return (AvailableCards) objectRef.element;
        }

        Company company = user.getCompany();
        if (company == null) {
            return (AvailableCards) objectRef.element;
        }

        String uuid = company.getUuid();
        if (uuid == null) {
            return (AvailableCards) objectRef.element;
        }

        // Only a success callback is passed, and the result is read right after the call. Any
        // outcome that does not run that callback before this call returns therefore leaves null.
        ApiResponseHandler.handleSuccessOnly(
            accessApi.getAvailableCards(uuid),
            new Function1<GetAvailableCardsResponseJson, Unit>() {

                @Override
                public final Unit invoke(GetAvailableCardsResponseJson getAvailableCardsResponseJson) {
                    Intrinsics.checkNotNullParameter(getAvailableCardsResponseJson, "it");
                    // Maps the response's data field, not the whole response object.
                    objectRef.element = (AvailableCards) mapValue(getAvailableCardsResponseJson.getData());
                    return Unit.INSTANCE;
                }
            });

        return (AvailableCards) objectRef.element;
    }
}
