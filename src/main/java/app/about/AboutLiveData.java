/*
 * Loads the building's about entry as a single item through the about API, maps its JSON with
 * AboutMapper, and exposes it to screens as LiveData. getItem runs the request through
 * ApiResponseHandler with success, failure and completion callbacks that write into a shared
 * holder, then returns whatever the holder contains once the handler returns. stop clears the
 * loading flag, and about re-types the base class's LiveData.
 */
package app.about;

import retrofit2.Response;

import androidx.lifecycle.LiveData;

import aboutres.AboutStrings;

import api.result.ApiResponseHandler;
import app.about.api.AboutApi;
import app.about.mapper.AboutMapper;
import app.content.About;
import app.content.AboutBuilding;
import app.store.SingleItemViewModel;

import app.App;

import com.mitanix.base.domain.entity.ApiError;
import com.mitanix.component_about.data.json.entity.AboutJson;
import com.mitanix.component_about.data.json.response.GetAboutResponseJson;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AboutLiveData extends SingleItemViewModel {

    private final AboutApi aboutApi;

    public AboutLiveData(AboutApi aboutApi) {
        super(AboutMapper.INSTANCE);
        Intrinsics.checkNotNullParameter(aboutApi, "aboutApi");
        this.aboutApi = aboutApi;
    }

    @Override
    public About getItem() {
        // Holder the callbacks write into. It stays null when the body or its about entry is
        // missing, or when the request fails with any code other than 404.
        final Ref.ObjectRef result = new Ref.ObjectRef();
        ApiResponseHandler.handleWithFailure(aboutApi.getAbout(), new Function1<Response, Unit>() {
            @Override
            public Unit invoke(Response response) {
                Intrinsics.checkNotNullParameter(response, "response");
                GetAboutResponseJson json = (GetAboutResponseJson) response.body();
                AboutJson about = json != null ? json.getAbout() : null;
                result.element = about != null ? (About) AboutLiveData.this.mapItem(about) : null;
                return Unit.INSTANCE;
            }
        }, new Function1<ApiError, Unit>() {
            @Override
            public Unit invoke(ApiError error) {
                Intrinsics.checkNotNullParameter(error, "it");
                Integer httpResponseCode = error.getHttpResponseCode();
                // A missing about entry is shown as a placeholder instead of an error
                if (httpResponseCode != null && httpResponseCode.intValue() == 404) {
                    // The placeholder carries only the localized not-found text as the building's
                    // first argument; every other field is null.
                    result.element = new About(new AboutBuilding(App.getInstance().getString(AboutStrings.aboutNotFound), null, null, null), null, null, null);
                }
                return Unit.INSTANCE;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The completion callback does nothing, so result keeps whatever the success or
                // failure callback stored.
                return Unit.INSTANCE;
            }
        });
        return (About) result.element;
    }

    /** The building's about data as the screens observe it. */
    @SuppressWarnings("unchecked")
    /** Stops showing the about data as loading (its screen has stopped). */
    public void stop() {
        getLoadingFlag().setValue(false);
    }

    public LiveData<About> about() {
        // Cast through raw LiveData because the base class's LiveData is not typed as About. The
        // cast is unchecked and relies on the mapper producing About.
        return (LiveData<About>) (LiveData) getLiveData();
    }
}
