package app.about;

import api.result.ApiResponseHandler;
import app.about.api.AboutApi;
import app.about.mapper.GuideMapper;
import app.content.Guide;
import app.store.CachedListViewModel;

import com.mitanix.component_about.data.json.entity.GuideJson;
import com.mitanix.component_about.data.json.response.GetGuidesResponseJson;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * The GuideListLiveData class represents a LiveData object that provides a list of guides.
 *
 * @property aboutApi The AboutApi interface used to retrieve data from the API.
 */
public final class GuideListLiveData extends CachedListViewModel {

    private final AboutApi aboutApi;
    private final int pageSize;

    /**
     * Represents a LiveData object that provides a list of guides.
     *
     * @param aboutApi The AboutApi interface used to retrieve data from the API.
     */
    public GuideListLiveData(AboutApi aboutApi) {
        super(GuideMapper.INSTANCE);
        Intrinsics.checkNotNullParameter(aboutApi, "aboutApi");
        this.aboutApi = aboutApi;
        // Fixed at 10 and only read through getPageSize.
        this.pageSize = 10;
    }

    /**
     * Requests up to one page of guides, with the third query argument set to true, and maps them to a list.
     *
     * @return The list of guides.
     */
    @Override
    public List<Guide> getList() {
        final Ref.ObjectRef result = new Ref.ObjectRef();
        // Mask 1 leaves only the first argument, the offset, at its default, so this is always the
        // first page with the third argument set to true.
        ApiResponseHandler.handleSuccessOnly(aboutApi.getGuides(0, getPageSize(), true), new Function1<GetGuidesResponseJson, Unit>() {
            @Override
            public Unit invoke(GetGuidesResponseJson response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // A response without a guides list throws here, since getGuides() is iterated with
                // no null check; on success the list is never null.
                List<Guide> guides = new ArrayList<>();
                for (GuideJson json : response.getGuides()) {
                    Guide guide = (Guide) mapItem(json);
                    if (guide != null) {
                        guides.add(guide);
                    }
                }
                result.element = guides;
                return Unit.INSTANCE;
            }
        });
        // Null only when the request failed, because only the success path sets the result.
        return (List) result.element;
    }

    /**
     * Retrieves the page size used by the GuideListLiveData class.
     *
     * @return The page size value.
     */
    public Integer getPageSize() {
        return pageSize;
    }
}
