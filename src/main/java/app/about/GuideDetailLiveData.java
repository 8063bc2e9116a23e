package app.about;

import androidx.lifecycle.LiveData;
import api.result.ApiResponseHandler;
import app.about.api.AboutApi;
import app.about.mapper.GuideMapper;
import app.content.Guide;
import app.store.SingleItemViewModel;

import com.mitanix.component_about.data.json.response.GetGuideDetailResponseJson;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Represents the live data object for the Guide Detail screen.
 *
 * @property guideId The ID of the guide.
 * @property aboutApi The AboutApi object used to access guide information.
 * @property guideListRepository The PagedGuideListLiveData object used to retrieve a list of guides.
 */
public final class GuideDetailLiveData extends SingleItemViewModel {

    private final long guideId;
    private final AboutApi aboutApi;
    private final PagedGuideListLiveData guideListRepository;
    /**
     * The lookup runs once on first access, so guides loaded into the list later will not be found
     * by this instance.
     */
    private final Lazy selectedGuide$delegate;

    /**
     * Represents the live data object for the Guide Detail screen.
     *
     * @property guideId The ID of the guide.
     * @property aboutApi The AboutApi object used to access guide information.
     * @property guideListRepository The PagedGuideListLiveData object used to retrieve a list of guides.
     */
    public GuideDetailLiveData(long guideId, AboutApi aboutApi, PagedGuideListLiveData guideListRepository) {
        super(GuideMapper.INSTANCE);
        Intrinsics.checkNotNullParameter(aboutApi, "aboutApi");
        Intrinsics.checkNotNullParameter(guideListRepository, "guideListRepository");
        this.guideId = guideId;
        this.aboutApi = aboutApi;
        this.guideListRepository = guideListRepository;
        // Looks up the guide with this id in the already loaded guide list
        this.selectedGuide$delegate = LazyKt.lazy(new Function0<Guide>() {
            @Override
            public Guide invoke() {
                // Searches only what the paged list has loaded so far; a guide on a page that has
                // not loaded yet is not found.
                List list = (List) GuideDetailLiveData.this.guideListRepository.getLiveData().getValue();
                if (list != null) {
                    for (Object element : list) {
                        if (((Guide) element).getId() == GuideDetailLiveData.this.guideId) {
                            return (Guide) element;
                        }
                    }
                }
                // Returns null when the list is not loaded yet or has no guide with this id, so
                // callers must fall back to getItem.
                return null;
            }
        });
    }


    /**
     * Retrieves a single Guide object.
     *
     * @return The Guide object retrieved from the AboutApi.
     */
    @Override
    public Guide getItem() {
        final Ref.ObjectRef result = new Ref.ObjectRef();
        // Only success is handled, so a failed request returns null.
        ApiResponseHandler.handleSuccessOnly(aboutApi.getGuideDetail(guideId), new Function1<GetGuideDetailResponseJson, Unit>() {
            @Override
            public Unit invoke(GetGuideDetailResponseJson it) {
                Intrinsics.checkNotNullParameter(it, "response");
                // The guide is passed to mapItem as is; a null guide in the response goes straight
                // to the mapper.
                result.element = mapItem(it.getGuide());
                return Unit.INSTANCE;
            }
        });
        return (Guide) result.element;
    }

    @Override
    public Guide getInitialItem() {
        return (Guide) selectedGuide$delegate.getValue();
    }

    /** The guide as the detail screen observes it. */
    @SuppressWarnings("unchecked")
    public LiveData<Guide> getGuideSource() {
        return (LiveData<Guide>) (LiveData) getLiveData();
    }

    /** Whether the guide is loading. */
    public LiveData<Boolean> getListSource() {
        return (LiveData) getLoadingState();
    }
}
