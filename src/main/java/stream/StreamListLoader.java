/*
 * Loads pages of forum stream items for one screen type, choosing among five APIs by listType and
 * mapping each returned item to a ForumListItem through mapItem. getList requests the page
 * starting at 0 with success, failure and retry handling, while getGuests requests from the
 * position getItemCount() gives, with a success handler only. Both give their callbacks a shared
 * Ref.ObjectRef and report paging through setLoadState. They then return whatever list the
 * callbacks left in that reference, or null if none set one.
 */
package stream;

import access.timing.UtilsKt;
import api.result.ApiResponseHandler;
import forum.api.StreamApi;
import forum.api.MarketApi;
import forum.api.NewsApi;
import forum.api.PostApi;
import forum.api.OfferApi;
import app.forum.ForumListItem;
import app.forum.ForumScreen;
import app.store.CachedListViewModel;
import app.store.PagedListViewModel;
import com.mitanix.baseapp.data.json.entity.PagingJson;
import com.mitanix.component_forum.data.json.entity.StreamItemJson;
import com.mitanix.component_forum.data.json.response.GetStreamListResponseJson;
import forum.mapper.StreamItemMapper;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class StreamListLoader extends PagedListViewModel {

    private final ForumScreen listType;
    private final StreamApi forumApi;

    private final MarketApi marketApi;
    private final PostApi postApi;

    private final NewsApi newsApi;
    private final OfferApi specialOfferApi;

    private final int pageSize = 10;

    /**
     * Returned by getCacheDuration and computed once per instance through secondsToMillis(10).
     */
    private final long cacheDuration = UtilsKt.secondsToMillis(10);

    public StreamListLoader(
            ForumScreen listType,
            StreamApi forumApi,
            MarketApi marketApi,
            PostApi postApi,
            NewsApi newsApi,
            OfferApi specialOfferApi
    ) {
        super(StreamItemMapper.INSTANCE);

        this.listType = listType;
        this.forumApi = forumApi;
        this.marketApi = marketApi;
        this.postApi = postApi;
        this.newsApi = newsApi;
        this.specialOfferApi = specialOfferApi;
    }

    @Override
    public List getList() {
        // Shared with every callback below; it starts null and keeps whichever value the last
        // callback to run assigned.
        Ref.ObjectRef result = new Ref.ObjectRef();
        retrofit2.Call call;
        ForumScreen screen = this.listType;
        // Each screen type picks its API and type string. DASHBOARD and FORUM_ALL send the same
        // request with a null type, and every call here starts at 0 with 10 items.
        switch (screen) {
            case DASHBOARD:
                call = this.forumApi.getList(0, 10, null);
                break;

            case FORUM_ALL:
                call = this.forumApi.getList(0, 10, null);
                break;

            case MARKET:
                call = this.marketApi.getList(0, 10, "forum_market");
                break;

            case SPECIAL_OFFER:
                call = this.specialOfferApi.getList(0, 10, "offer");
                break;

            case POST:
                call = this.postApi.getList(0, 10, "forum_post");
                break;

            case NEWS:
                call = this.newsApi.getList(0, 10, "news");
                break;

            // Any enum constant not listed throws NoWhenBranchMatchedException; a null listType
            // already fails at the switch.
            default:
                throw new NoWhenBranchMatchedException();
        }
        Function1 onSuccess = new Function1() {

            public final void handle(retrofit2.Response it) {
                Intrinsics.checkNotNullParameter(it, "responseJson");
                GetStreamListResponseJson body = (GetStreamListResponseJson) it.body();
                // isLast stays false unless both a body and its paging are present and the paging
                // reports the last page.
                boolean isLast = false;
                if (body != null) {
                    PagingJson paging = body.getPaging();
                    if (paging != null && paging.isLast()) {
                        isLast = true;
                    }
                }
                GetStreamListResponseJson pagingBody = (GetStreamListResponseJson) it.body();
                PagingJson paging;
                Integer totalItems;
                // totalItems is null when the body or its paging is missing, and is passed to
                // setLoadState as it is.
                if (pagingBody != null && (paging = pagingBody.getPaging()) != null) {
                    totalItems = paging.getTotalItems();
                } else {
                    totalItems = null;
                }
                StreamListLoader.this.setLoadState(isLast, totalItems);

                GetStreamListResponseJson getStreamListResponseJson = (GetStreamListResponseJson) it.body();
                List<StreamItemJson> streamItems;
                Collection pageItems;
                // Items that mapItem turns into null are dropped, so a page can hold fewer entries
                // than the response. Example: three stream items where the second maps to null
                // give a two-item list.
                if (getStreamListResponseJson != null && (streamItems = getStreamListResponseJson.getStream_items()) != null) {
                    pageItems = new ArrayList();
                    for (StreamItemJson streamItemJson : streamItems) {
                        ForumListItem forumListItem = (ForumListItem) StreamListLoader.this.mapItem(streamItemJson);
                        if (forumListItem != null) {
                            pageItems.add(forumListItem);
                        }
                    }
                } else {
                    // Missing body or items yield an empty page
                    pageItems = CollectionsKt.emptyList();
                }

                result.element = pageItems;
            }

            @Override
            public Object invoke(Object p1) {
                handle((retrofit2.Response) p1);
                return Unit.INSTANCE;
            }
        };
        // An ApiError leaves an empty list and the retry path leaves null; a successful response
        // with no body or no items also yields an empty list.
        Function1 onFailure = new StreamErrorHandler(result);
        Function0 onRetry = new StreamRetryHandler(result);
        ApiResponseHandler.handleWithFailure(call, onSuccess, onFailure, onRetry);
        // Returns the value in result at the moment handleWithFailure returns; if no callback has
        // run by then, this is null.
        return (List) result.element;
    }

    @Override
    public List getGuests() {
        Ref.ObjectRef result = new Ref.ObjectRef();
        retrofit2.Call call;
        ForumScreen screen = this.listType;
        // Same screen-to-API choice as getList, but the first argument is getItemCount(). When it
        // returns 20, the call becomes getList(20, 10, type).
        switch (screen) {

            case DASHBOARD:
            case FORUM_ALL:

                call = this.forumApi.getList(getItemCount(), 10, null);
                break;

            case MARKET:
                call = this.marketApi.getList(getItemCount(), 10, "forum_market");
                break;

            case SPECIAL_OFFER:
                call = this.specialOfferApi.getList(getItemCount(), 10, "offer");
                break;

            case POST:
                call = this.postApi.getList(getItemCount(), 10, "forum_post");
                break;

            case NEWS:
                call = this.newsApi.getList(getItemCount(), 10, "news");
                break;

            default:
                throw new NoWhenBranchMatchedException();
        }
        Function1 onSuccess = new Function1() {

            // This callback casts its argument to GetStreamListResponseJson, unlike getList's,
            // which takes a retrofit2.Response and reads its body.
            public final void handle(GetStreamListResponseJson it) {
                Intrinsics.checkNotNullParameter(it, "responseJson");
                StreamListLoader.this.setLoadState(it.getPaging().isLast(), it.getPaging().getTotalItems());
                List<StreamItemJson> pageItems = it.getStream_items();
                CachedListViewModel mapper = StreamListLoader.this;
                Collection destination = new ArrayList();
                // Items that map to null are skipped, as in getList.
                for (StreamItemJson streamItemJson : pageItems) {
                    ForumListItem forumListItem = (ForumListItem) mapper.mapItem(streamItemJson);
                    if (forumListItem != null) {
                        destination.add(forumListItem);
                    }
                }
                result.element = destination;
            }

            @Override
            public Object invoke(Object p1) {
                handle((GetStreamListResponseJson) p1);
                return Unit.INSTANCE;
            }
        };
        // No failure or retry callback is given, so result is set only if onSuccess runs;
        // otherwise getGuests returns null.
        ApiResponseHandler.handleSuccessOnly(call, onSuccess);
        return (List) result.element;
    }

    @Override
    public long getCacheDuration() {
        return this.cacheDuration;
    }
}
