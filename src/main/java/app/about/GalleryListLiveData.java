package app.about;

import api.result.ApiResponseHandler;
import app.about.api.AboutApi;
import app.about.mapper.GalleryMapper;
import app.content.Gallery2;
import app.store.CachedListViewModel;

import com.mitanix.component_about.data.json.entity.GalleryJson;
import com.mitanix.component_about.data.json.response.GetGalleryResponseJson;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * GalleryListLiveData class represents a view model for retrieving a list of galleries from the AboutApi.
 *
 * @property aboutApi The AboutApi interface used to make the API calls.
 * @constructor Creates a new instance of GalleryListLiveData with the specified AboutApi interface.
 */
public final class GalleryListLiveData extends CachedListViewModel {

    private final AboutApi aboutApi;

    public GalleryListLiveData(AboutApi aboutApi) {
        super(GalleryMapper.INSTANCE);
        Intrinsics.checkNotNullParameter(aboutApi, "aboutApi");
        this.aboutApi = aboutApi;
    }

    /**
     * Retrieves a list of galleries.
     *
     * @return The list of galleries, or null if the response has no galleries.
     */
    @Override
    public List<Gallery2> getList() {
        final Ref.ObjectRef result = new Ref.ObjectRef();
        // Mask 7 leaves all three arguments at their defaults, so this gets one unpaged request at
        // whatever size the API uses by default.
        ApiResponseHandler.handleSuccessOnly(aboutApi.getGallery(0, 10, "lifeInBuilding"), new Function1<GetGalleryResponseJson, Unit>() {
            @Override
            public Unit invoke(GetGalleryResponseJson it) {
                // The name passed here only shows up in the exception message if the response is
                // null.
                Intrinsics.checkNotNullParameter(it, "galleryResponseJson");
                List<GalleryJson> galleries = it.getGalleries();
                if (galleries != null) {
                    List<Gallery2> galleryList = new ArrayList<>();
                    for (GalleryJson json : galleries) {
                        Gallery2 gallery = (Gallery2) GalleryListLiveData.this.mapItem(json);
                        if (gallery != null) {
                            galleryList.add(gallery);
                        }
                    }
                    result.element = galleryList;
                } else {
                    // A missing galleries field gives null, which callers cannot tell apart from a
                    // failed request.
                    result.element = null;
                }
                return Unit.INSTANCE;
            }
        });
        return (List) result.element;
    }

}
