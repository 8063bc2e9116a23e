/*
 * Reads the pre-call-elevators setting from ProfileApi as a Boolean through the
 * SingleItemViewModel base. PreCallElevatorsMapper converts between the Boolean and the
 * EnablePreCallElevators entity. getItem performs the fetch, passing
 * PreCallElevatorsResponseHandler a local ObjectRef to fill. getInitialItem returns the local
 * enabled field without any request.
 */
package app.profile.usecase;

import api.result.ApiResponseHandler;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.profile.ProfileApi;

import com.mitanix.feature_profile.domain.entity.EnablePreCallElevators;

import codec.Codec;

import app.store.SingleItemViewModel;

public final class PreCallElevatorsUseCase extends SingleItemViewModel {
    /**
     * A private field with no assignment in this class, so it holds the default false.
     */
    private boolean enabled;
    private final ProfileApi profileApi;

    public PreCallElevatorsUseCase(ProfileApi profileApi) {
        super(PreCallElevatorsMapper.instance);
        Intrinsics.checkNotNullParameter(profileApi, "profileApi");
        this.profileApi = profileApi;
    }

    @Override
    public Boolean getItem() {
        ObjectRef objectRef = new ObjectRef();
        // The handler stores the mapped result in objectRef.
        ApiResponseHandler.handleSuccessOnly(this.profileApi.getPreCallElevators(), new PreCallElevatorsResponseHandler(objectRef, this));
        return (Boolean) objectRef.element;
    }

    @Override
    public Boolean getInitialItem() {
        // This returns the enabled field, which is false here.
        return this.enabled;
    }

    /**
     * Codec between the domain Boolean and the EnablePreCallElevators entity. decode reads the
     * entity's flag, and encode wraps a Boolean in a new entity.
     */
    public static final class PreCallElevatorsMapper implements Codec {
        public static final PreCallElevatorsMapper instance = new PreCallElevatorsMapper();

        private PreCallElevatorsMapper() {
        }

        @Override
        public Object encode(Object o) {
            // The cast is unboxed into toPreCallElevators(boolean), so a null Boolean throws
            // NullPointerException.
            return toPreCallElevators((Boolean) o);
        }

        @Override
        public Object decode(Object o) {
            return extractPreCallElevators((EnablePreCallElevators) o);
        }

        public Boolean extractPreCallElevators(EnablePreCallElevators json) {
            Intrinsics.checkNotNullParameter(json, "json");
            // A null json fails the check above, and the returned flag is passed through
            // unchanged, which may include null.
            return json.getPrecall_elevators();
        }

        public EnablePreCallElevators toPreCallElevators(boolean enabled) {
            return new EnablePreCallElevators(enabled);
        }
    }
}
