/*
 * Turns a content-block list response into the list that ContentBlockDashboardRepository.getList
 * returns. It keeps blocks whose dashboard equals the repository's dashboard API type and maps
 * each kept block with the repository's mapItem, dropping null results. The resulting list goes
 * into the shared reference. invoke is the Function1 entry point that ApiResponseHandler calls.
 */
package app.dashboard;

import app.dashboard2.ContentBlock;
import app.store.CachedListViewModel;

import com.mitanix.feature_dashboard.data.json.entity.ContentBlockJson;
import com.mitanix.feature_dashboard.data.json.response.GetContentBlockListResponseJson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class ContentBlockListCallback extends Lambda implements Function1 {
    /**
     * The same reference that getList reads once the handler returns.
     */
    final Ref.ObjectRef result;
    final ContentBlockDashboardRepository repository;

    ContentBlockListCallback(Ref.ObjectRef objectRef, ContentBlockDashboardRepository contentBlockDashboardRepository) {
        super(1);
        this.result = objectRef;
        this.repository = contentBlockDashboardRepository;
    }

    public final void onContentBlocksLoaded(GetContentBlockListResponseJson response) {
        Intrinsics.checkNotNullParameter(response, "response");
        Ref.ObjectRef objectRef = this.result;
        List content_blocks = response.getContent_blocks();
        Collection collection;
        // A null block list becomes an empty list, so whenever this callback runs the result is
        // non-null.
        if (content_blocks != null) {
            List<ContentBlockJson> list = content_blocks;
            final ContentBlockDashboardRepository contentBlockDashboardRepository = this.repository;
            Iterable iterable = list;
            Collection arrayList = new ArrayList();
            for (Object obj : iterable) {
                // Null-safe comparison: a block whose dashboard is null is kept only when the API
                // type is also null.
                if (Intrinsics.areEqual(((ContentBlockJson) obj).getDashboard(), ContentBlockDashboardRepository.access$getDashboardType$p(contentBlockDashboardRepository).getApiType())) {
                    arrayList.add(obj);
                }
            }
            List<ContentBlockJson> dashboardBlocks = (List) arrayList;
            CachedListViewModel cachedListViewModel = this.repository;
            Iterable<ContentBlockJson> blocksToMap = dashboardBlocks;
            Collection mappedBlocks = new ArrayList();
            for (ContentBlockJson contentBlockJson : blocksToMap) {
                // mapItem may return null, and those blocks are skipped, so three kept blocks with
                // one unmappable block give a two-item list.
                ContentBlock item = (ContentBlock) cachedListViewModel.mapItem(contentBlockJson);
                if (item != null) {
                    mappedBlocks.add(item);
                }
            }
            collection = mappedBlocks;
        } else {
            collection = CollectionsKt.emptyList();
        }
        objectRef.element = collection;
    }

    @Override
    public Object invoke(Object obj) {
        onContentBlocksLoaded((GetContentBlockListResponseJson) obj);
        return Unit.INSTANCE;
    }
}
