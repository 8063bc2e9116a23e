/*
 * Loads one content block by id and offers both an immediate value and a fetched one.
 * getInitialItem returns a lazily computed match from ContentBlockDashboardRepository's current
 * LiveData list, so the item can come from data already loaded. getItem fetches the block through
 * DashboardApi and lets ContentBlockDetailCallback map it into a shared reference. The static
 * accessors let the lookup and the callback reach private fields.
 */
package app.dashboard;

import app.dashboard.api.DashboardApi;
import app.dashboard.dispatch.ContentBlockDispatcher;
import app.dashboard2.ContentBlock;
import app.store.SingleItemViewModel;

import api.result.ApiResponseHandler;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ContentBlockDetailRepository extends SingleItemViewModel {
    private final long contentBlockId;
    private final DashboardApi dashboardApi;
    /**
     * Holds the cached-list lookup. Kotlin's lazy runs it once, on the first getInitialItem call,
     * and keeps that result even if the list repository's data changes later.
     */
    private final Lazy contentBlock$delegate;
    /**
     * Only its LiveData value is read here, as a source of blocks that are already loaded.
     */
    private final ContentBlockDashboardRepository repository;

    public ContentBlockDetailRepository(long contentBlockId, DashboardApi dashboardApi, ContentBlockDashboardRepository contentBlockDashboardRepository) {
        super(ContentBlockDispatcher.DISPATCHER);
        Intrinsics.checkNotNullParameter(dashboardApi, "dashboardApi");
        Intrinsics.checkNotNullParameter(contentBlockDashboardRepository, "contentBlockDashboardRepository");
        this.contentBlockId = contentBlockId;
        this.dashboardApi = dashboardApi;
        this.repository = contentBlockDashboardRepository;
        // Looks the block up in the list repository's current items.
        final class CachedItemLookup extends Lambda implements Function0 {
            CachedItemLookup() {
                super(0);
            }

            @Override
            public final ContentBlock invoke() {
                Object element;
                Object obj = null;
                // getValue gives whatever list the LiveData holds at this moment; if nothing has
                // been loaded yet it is null and the lookup returns null.
                List list = (List) ContentBlockDetailRepository.access$getRepository$p(ContentBlockDetailRepository.this).getLiveData().getValue();
                if (list != null) {
                    final ContentBlockDetailRepository contentBlockDetailRepository = ContentBlockDetailRepository.this;
                    Iterator it = list.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            element = it.next();
                            // Ids are compared as primitive longs and the first block with a
                            // matching id wins; when the loop ends without a match, element is set
                            // to null.
                            if (((ContentBlock) element).getId() == ContentBlockDetailRepository.access$getContentBlockId$p(contentBlockDetailRepository)) {
                                break;
                            }
                        } else {
                            element = null;
                            break;
                        }
                    }
                    obj = element;
                }
                return (ContentBlock) obj;
            }
        }
        this.contentBlock$delegate = LazyKt.lazy(new CachedItemLookup());
    }

    public static final ContentBlockDashboardRepository access$getRepository$p(ContentBlockDetailRepository contentBlockDetailRepository) {
        return contentBlockDetailRepository.repository;
    }

    public static final long access$getContentBlockId$p(ContentBlockDetailRepository contentBlockDetailRepository) {
        return contentBlockDetailRepository.contentBlockId;
    }

    @Override
    public ContentBlock getItem() {
        final Ref.ObjectRef objectRef = new Ref.ObjectRef();
        ApiResponseHandler.handleSuccessOnly(this.dashboardApi.getContentBlock(this.contentBlockId), new ContentBlockDetailCallback(objectRef, this));
        // Null when the response lacks a block, when mapItem returns null, or when the callback
        // did not run before the handler returned.
        return (ContentBlock) objectRef.element;
    }

    @Override
    public ContentBlock getInitialItem() {
        return (ContentBlock) this.contentBlock$delegate.getValue();
    }
}
