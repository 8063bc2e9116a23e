/*
 * Loads pages of forum comments for one item through ForumCommentApi and maps each comment with
 * ForumCommentMapper, which the constructor hands to PagedListViewModel. getList fetches the first
 * page from position 0, and getGuests fetches the next one from getItemCount(); both ask for ten
 * comments with the sort string "DESC". Each successful response first updates the superclass load
 * state with the server's last-page flag and total, then stores the mapped comments for the method
 * to return. Item types other than market, post and news end paging at once, without any request.
 */
package forum.comment.paging;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

import api.result.ApiResponseHandler;

import app.forum.ForumItemType;
import app.store.CachedListViewModel;
import app.store.PagedListViewModel;

import com.mitanix.component_forum.data.json.entity.ForumCommentJson;
import com.mitanix.component_forum.data.json.response.GetForumCommentListResponseJson;
import com.mitanix.component_forum.domain.entity.ForumComment;

import forum.mapper.ForumCommentMapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import forum.api.ForumCommentApi;

public final class ForumCommentPager extends PagedListViewModel {
    private final long itemId;
    private final ForumItemType itemType;
    private final ForumCommentApi forumCommentApi;
    private final long cacheDuration;

    /**
     * Comments are only loaded for ForumItemType.MARKET, ForumItemType.POST and ForumItemType.NEWS;
     * for other types the list is reported as complete.
     */
    public ForumCommentPager(long itemId, ForumItemType itemType, ForumCommentApi forumCommentApi) {
        // Passing the mapper singleton lets the superclass's mapItem turn ForumCommentJson into
        // ForumComment inside the callbacks below.
        super(ForumCommentMapper.INSTANCE);
        this.itemId = itemId;
        this.itemType = itemType;
        this.forumCommentApi = forumCommentApi;
        // Fixed at 5 for every instance; getCacheDuration returns it unchanged.
        this.cacheDuration = 5L;
    }

    @Override
    public List getList() {
        // The holder lets the anonymous callback write the mapped list into this local. If no
        // callback runs, element stays null and the method returns null.
        Ref.ObjectRef result = new Ref.ObjectRef();
        // The list of supported types is rebuilt on each call. A type outside MARKET, POST and
        // NEWS never reaches the API.
        if (!CollectionsKt.listOf(new ForumItemType[]{ForumItemType.MARKET, ForumItemType.POST, ForumItemType.NEWS}).contains(this.itemType)) {
            // Marks the list as finished with no known total.
            setLoadState(true, null);
        } else {
            // Requests the first page: start 0, ten comments, sort string "DESC".
            ApiResponseHandler.handleSuccessOnly(forumCommentApi.getForumCommentList(itemType.getApiType(), this.itemId, 0, 10, "DESC"), new Function1<GetForumCommentListResponseJson, Unit>() {
                public final void handleResponse(GetForumCommentListResponseJson responseJson) {
                    // Load state is set from the response's paging block before mapping, so the
                    // superclass sees isLast and getTotalItems for this page.
                    ForumCommentPager.this.setLoadState(responseJson.getPaging().isLast(), responseJson.getPaging().getTotalItems());
                    Ref.ObjectRef objectRef = result;
                    Iterable<ForumCommentJson> comments = responseJson.getComments();
                    CachedListViewModel pager = ForumCommentPager.this;
                    Collection mapped = new ArrayList();
                    for (Object element : comments) {
                        ForumComment forumComment = (ForumComment) pager.mapItem((ForumCommentJson) element);
                        // mapItem may return null; such comments are dropped, so a page of 10 raw
                        // comments can yield fewer items.
                        if (forumComment != null) {
                            mapped.add(forumComment);
                        }
                    }
                    objectRef.element = mapped;
                }

                @Override
                public Unit invoke(GetForumCommentListResponseJson responseJson) {
                    handleResponse(responseJson);
                    return Unit.INSTANCE;
                }
            });
        }
        return (List) result.element;
    }

    @Override
    public List getGuests() {
        Ref.ObjectRef result = new Ref.ObjectRef();
        if (!CollectionsKt.listOf(new ForumItemType[]{ForumItemType.MARKET, ForumItemType.POST, ForumItemType.NEWS}).contains(this.itemType)) {
            setLoadState(true, null);
        } else {
            // Same request as in getList except that the start is getItemCount(). For example,
            // after one full page of 10, the next request starts at 10.
            ApiResponseHandler.handleSuccessOnly(forumCommentApi.getForumCommentList(itemType.getApiType(), this.itemId, getItemCount(), 10, "DESC"), new Function1<GetForumCommentListResponseJson, Unit>() {
                public final void handleResponse(GetForumCommentListResponseJson responseJson) {
                    ForumCommentPager.this.setLoadState(responseJson.getPaging().isLast(), responseJson.getPaging().getTotalItems());
                    Ref.ObjectRef objectRef = result;
                    Iterable<ForumCommentJson> comments = responseJson.getComments();
                    CachedListViewModel pager = ForumCommentPager.this;
                    Collection mapped = new ArrayList();
                    for (Object element : comments) {
                        ForumComment forumComment = (ForumComment) pager.mapItem((ForumCommentJson) element);
                        if (forumComment != null) {
                            mapped.add(forumComment);
                        }
                    }
                    objectRef.element = mapped;
                }

                @Override
                public Unit invoke(GetForumCommentListResponseJson responseJson) {
                    handleResponse(responseJson);
                    return Unit.INSTANCE;
                }
            });
        }
        // Returns only this page, not the accumulated list, and returns null when the type is
        // unsupported.
        return (List) result.element;
    }

    @Override
    public long getCacheDuration() {
        return this.cacheDuration;
    }
}
