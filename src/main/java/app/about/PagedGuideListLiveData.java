package app.about;

import api.result.ApiResponseHandler;
import app.about.api.AboutApi;
import app.about.mapper.GuideMapper;
import app.content.Guide;
import app.store.PagedListViewModel;

import com.mitanix.component_about.data.json.entity.GuideJson;
import com.mitanix.component_about.data.json.response.GetGuidesResponseJson;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Pages through guides ten at a time, and updates the paging state from every response it gets.
 */
public final class PagedGuideListLiveData extends PagedListViewModel {
    private final AboutApi aboutApi;
    private final int pageSize;

    public PagedGuideListLiveData(AboutApi aboutApi) {
        super(GuideMapper.INSTANCE);
        Intrinsics.checkNotNullParameter(aboutApi, "aboutApi");
        this.aboutApi = aboutApi;
        pageSize = 10;
    }


    /**
     * Retrieves the first page of guides.
     *
     * This function is used to retrieve a list of guides from the AboutApi.
     * The paging state is updated from the response.
     * The retrieved guides are then mapped to the Guide data class using the GuideMapper.INSTANCE.
     * The resulting list of guides is returned.
     *
     * @return The list of guides retrieved from the AboutApi.
     */
    @Override
    public List<Guide> getList() {
        final Ref.ObjectRef result = new Ref.ObjectRef();
        // Mask 5 leaves the offset and the third argument at their defaults, so this always asks
        // for the first page.
        ApiResponseHandler.handleSuccessOnly(
                aboutApi.getGuides(0, getPageSize(), null),
                new Function1<GetGuidesResponseJson, Unit>() {
                    @Override
                    public Unit invoke(GetGuidesResponseJson response) {
                        Intrinsics.checkNotNullParameter(response, "response");
                        // Paging is read without a null check; a response without it throws before
                        // any guide is mapped.
                        setLoadState(response.getPaging().isLast(), response.getPaging().getTotalItems());
                        List<Guide> guides = new ArrayList<>();
                        // getGuides() is also iterated with no null check, unlike the gallery and
                        // document responses.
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
        // Null only when the request failed, since the callback does not run then and the paging
        // state stays unchanged.
        return (List) result.element;
    }

    /**
     * Loads more guides from the AboutApi.
     *
     * @return A list of guides loaded from the AboutApi.
     */
    @Override
    public List<Guide> getGuests() {
        final Ref.ObjectRef result = new Ref.ObjectRef();
        // The offset is the current item count, so 20 loaded guides ask for offset 20; mask 4
        // leaves only the third argument at its default.
        ApiResponseHandler.handleSuccessOnly(
                aboutApi.getGuides(getItemCount(), getPageSize(), null),
                new Function1<GetGuidesResponseJson, Unit>() {
                    @Override
                    public Unit invoke(GetGuidesResponseJson response) {
                        Intrinsics.checkNotNullParameter(response, "response");
                        // Paging state is updated first, so isLast is recorded even if no guide on
                        // this page maps successfully.
                        setLoadState(response.getPaging().isLast(), response.getPaging().getTotalItems());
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
        // An empty list means the page had no guides that mapped; null means the request failed.
        return (List) result.element;
    }

    /**
     * Returns the maximum number of guides per page.
     *
     * @return The page size.
     */
    @Override
    public Integer getPageSize() {
        return pageSize;
    }

}
