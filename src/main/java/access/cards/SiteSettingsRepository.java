/*
 * Loads the site settings for the current site id through the access API and serves them as the
 * single item of a SingleItemViewModel. An identity mapper is its codec.
 */
package access.cards;

import androidx.lifecycle.LiveData;

import api.result.ApiResponseHandler;
import app.api.AccessApi;
import app.App;
import app.store.SingleItemViewModel;
import codec.Codec;

import com.mitanix.component_access.data.json.entity.SiteSettingsJson;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class SiteSettingsRepository extends SingleItemViewModel {
    private final AccessApi accessApi;

    public SiteSettingsRepository(AccessApi accessApi) {
        super(SiteSettingsIdentityMapper.INSTANCE);
        Intrinsics.checkNotNullParameter(accessApi, "accessApi");
        this.accessApi = accessApi;
    }

    /**
     * The response leaves the callback through the ObjectRef. The result stays null when the app
     * has no site id, or when handleSuccessOnly has not passed a success to the callback by the
     * time it returns.
     */
    @Override
    public SiteSettingsJson getItem() {
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        String companyId = App.Companion.getInstance().getSiteId();
        if (companyId != null) {
            ApiResponseHandler.handleSuccessOnly(accessApi.getSiteSettings(companyId), new SiteSettingsCallback(objectRef));
        }
        return (SiteSettingsJson) objectRef.element;
    }

    /**
     * Both directions check that the input is not null and return the same instance unchanged.
     */
    public static final class SiteSettingsIdentityMapper implements Codec {
        public static final SiteSettingsIdentityMapper INSTANCE = new SiteSettingsIdentityMapper();

        private SiteSettingsIdentityMapper() {
        }

        @Override
        public Object encode(Object obj) {
            return toDomain((SiteSettingsJson) obj);
        }

        @Override
        public Object decode(Object obj) {
            return toJson((SiteSettingsJson) obj);
        }

        public SiteSettingsJson toJson(SiteSettingsJson siteSettingsJson) {
            Intrinsics.checkNotNullParameter(siteSettingsJson, "json");
            return siteSettingsJson;
        }

        public SiteSettingsJson toDomain(SiteSettingsJson siteSettingsJson) {
            Intrinsics.checkNotNullParameter(siteSettingsJson, "entity");
            return siteSettingsJson;
        }
    }
}
