/*
 * Fetches the signed-in user's photo by user name through AccessApi.getUserAcsPhoto and maps the
 * reply's data field into an Image with the base class's mapItem. While
 * FeatureFlags.INSTANCE.isEnabled() is true, no request is made and the result is null.
 */
package access.cards;

import api.result.ApiResponseHandler;
import app.api.AccessApi;
import app.config.FeatureFlags;
import app.mapper.ImageMapper;
import app.repository.SignedInUserStore;
import app.store.SingleItemViewModel;

import com.mitanix.baseapp.domain.entity.Image;
import com.mitanix.component_access.data.json.response.GetAcsUserPhotoJson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class UserPhotoRepository extends SingleItemViewModel {
    public static final int $stable = SignedInUserStore.$stable;
    private final AccessApi accessApi;
    private final SignedInUserStore signedInUserRepository;

    public UserPhotoRepository(AccessApi accessApi, SignedInUserStore signedInUserRepository) {
        super(ImageMapper.INSTANCE);
        Intrinsics.checkNotNullParameter(accessApi, "accessApi");
        Intrinsics.checkNotNullParameter(signedInUserRepository, "signedInUserRepository");

        this.accessApi = accessApi;
        this.signedInUserRepository = signedInUserRepository;
    }

    @Override
    public Image getItem() {
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        // With the flag on, null is returned before any user lookup or network call.
        if (FeatureFlags.INSTANCE.isEnabled()) {
            return null;
        }

        String userName = signedInUserRepository.getUserName();
        if (userName == null) {
            // Without a user name no request is made, and the holder is still null.
            return (Image) objectRef.element;
        }

        // Only a success callback is passed, so any reply that does not run it before this call
        // returns yields null.
        ApiResponseHandler.handleSuccessOnly(
            accessApi.getUserAcsPhoto(userName),
            new Function1<GetAcsUserPhotoJson, Unit>() {

                @Override
                public final Unit invoke(GetAcsUserPhotoJson getAcsUserPhotoJson) {
                    Intrinsics.checkNotNullParameter(getAcsUserPhotoJson, "it");
                    // Maps only the data field of the reply.
                    objectRef.element = (Image) mapItem(getAcsUserPhotoJson.getData());
                    return Unit.INSTANCE;
                }
            }
        );

        return (Image) objectRef.element;
    }
}
