/*
 * Turns a content-block list response into the list that CategoryContentBlockRepository.getList
 * returns. It first keeps blocks whose dashboard equals the repository's dashboard API type. Of
 * those, it keeps the ones whose trimmed category equals the repository's trimmed category. It
 * then maps each survivor with the repository's mapItem, drops null results and stores the list in
 * the shared reference. invoke is the Function1 entry point that ApiResponseHandler calls with the
 * response.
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
import kotlin.text.StringsKt;

final class CategoryFilterCallback extends Lambda implements Function1 {
    /**
     * Shared with the repository's getList, which reads element once the handler returns.
     */
    final Ref.ObjectRef result;
    final CategoryContentBlockRepository repository;

    CategoryFilterCallback(Ref.ObjectRef objectRef, CategoryContentBlockRepository categoryContentBlockRepository) {
        super(1);
        this.result = objectRef;
        this.repository = categoryContentBlockRepository;
    }

    public final void onContentBlocksLoaded(GetContentBlockListResponseJson response) {
        Intrinsics.checkNotNullParameter(response, "response");
        Ref.ObjectRef objectRef = this.result;
        List content_blocks = response.getContent_blocks();
        Collection collection;
        // A missing block list becomes an empty list, so whenever this callback runs the stored
        // result is non-null.
        if (content_blocks != null) {
            List<ContentBlockJson> list = content_blocks;
            final CategoryContentBlockRepository categoryContentBlockRepository = this.repository;
            Iterable iterable = list;
            Collection arrayList = new ArrayList();
            for (Object obj : iterable) {
                ContentBlockJson it = (ContentBlockJson) obj;
                // areEqual is null-safe: a block with no dashboard value matches only if the API
                // type is null too.
                if (Intrinsics.areEqual(it.getDashboard(), CategoryContentBlockRepository.access$getDashboardType$p(categoryContentBlockRepository).getApiType())) {
                    arrayList.add(obj);
                }
            }
            final CategoryContentBlockRepository categoryRepository = this.repository;
            Iterable dashboardBlocks = (List) arrayList;
            Collection categoryMatches = new ArrayList();
            for (Object block : dashboardBlocks) {
                String category = ((ContentBlockJson) block).getCategory();
                // A block with a null category compares null with a non-null string and is
                // dropped. For the category "Events", a block labelled " Events " trims to
                // "Events" and is kept.
                if (Intrinsics.areEqual(category != null ? StringsKt.trim(category).toString() : null, StringsKt.trim(CategoryContentBlockRepository.access$getCategory$p(categoryRepository)).toString())) {
                    categoryMatches.add(block);
                }
            }
            List categoryBlocks = (List) categoryMatches;
            CachedListViewModel cachedListViewModel = this.repository;
            Iterable<ContentBlockJson> blocksToMap = categoryBlocks;
            Collection mappedBlocks = new ArrayList();
            for (ContentBlockJson contentBlockJson : blocksToMap) {
                // mapItem may return null for a block it can't convert; such blocks are left out,
                // so the result can be shorter than categoryMatches.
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
