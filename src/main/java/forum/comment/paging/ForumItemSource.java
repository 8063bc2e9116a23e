/*
 * Supplies one forum item, chosen by the type and id given at construction, to the single-item
 * base view model in two ways. The initial item comes from a lazily computed search over the
 * current values of six list loaders, so an item that is already loaded can be shown without a
 * request. The fresh item comes from a per-type API call whose successful response is mapped by
 * the inherited mapItem and stored in a holder. When the holder stays empty, the initial item is
 * returned instead. Both paths match on the same itemId and itemType.
 */
package forum.comment.paging;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import forum.api.MarketApi;
import forum.api.NewsApi;
import forum.api.PostApi;
import forum.api.OfferApi;

import app.forum.ForumItem;
import app.forum.ForumItemType;
import app.forum.ForumListItem;

import stream.StreamListLoader;

import api.result.ApiResponseHandler;

import forum.mapper.ForumItemMapper;

import com.mitanix.component_forum.data.json.response.GetForumItemResponseJson;

import app.store.SingleItemViewModel;

public final class ForumItemSource extends SingleItemViewModel {
    private final StreamListLoader dashboardRepository;
    private final ForumItemType itemType;
    private final StreamListLoader listAllRepository;
    private final StreamListLoader listMarketRepository;
    private final StreamListLoader listNewsRepository;
    private final StreamListLoader listPostRepository;
    private final StreamListLoader listSpecialOfferRepository;
    private final long itemId;
    private final MarketApi marketApi;
    private final NewsApi newsApi;
    private final PostApi postApi;
    private final OfferApi specialOfferApi;
    /**
     * Kotlin's lazy computes this at most once, on the first getValue, and caches the result even
     * when it is null, so an item that appears in a list later is not picked up by getInitialItem.
     */
    private final Lazy<ForumItem> itemLazy;

    public ForumItemSource(final ForumItemType itemType, final long itemId, final MarketApi marketApi, final NewsApi newsApi, final PostApi postApi, final OfferApi specialOfferApi, final StreamListLoader dashboardRepository, final StreamListLoader listAllRepository, final StreamListLoader listMarketRepository, final StreamListLoader listNewsRepository, final StreamListLoader listPostRepository, final StreamListLoader listSpecialOfferRepository) {
        // Hands the base class its mapper object; the mapItem calls in getItem are inherited from
        // that base class.
        super(ForumItemMapper.INSTANCE);
        this.itemType = itemType;
        this.itemId = itemId;
        this.marketApi = marketApi;
        this.newsApi = newsApi;
        this.postApi = postApi;
        this.specialOfferApi = specialOfferApi;
        this.dashboardRepository = dashboardRepository;
        this.listAllRepository = listAllRepository;
        this.listMarketRepository = listMarketRepository;
        this.listNewsRepository = listNewsRepository;
        this.listPostRepository = listPostRepository;
        this.listSpecialOfferRepository = listSpecialOfferRepository;
        // Looks the item up in the already loaded lists, taking the first list that contains it.
        this.itemLazy = LazyKt.lazy(new Function0<ForumItem>() {
            @Override
            public final ForumItem invoke() {
                ForumItem forumItem = null;
                // getValue reads the loader's current snapshot, which is null before anything has
                // loaded; a null list is skipped rather than searched.
                List<ForumListItem> list = (List<ForumListItem>) ForumItemSource.this.dashboardRepository.getLiveData().getValue();
                if (list != null) {
                    for (ForumListItem listItem : list) {
                        final Long id = listItem.getItemId();
                        // The id is a boxed Long, so the null check must come first: comparing it
                        // with the primitive itemId unboxes it, which would throw on null, and
                        // makes the comparison by value. The type check stops, say, a news entry
                        // with id 7 from matching when a market item with id 7 is wanted.
                        if (id != null && id == ForumItemSource.this.itemId && listItem.getItemType() == ForumItemSource.this.itemType) {
                            forumItem = listItem.getForumItem();
                            break;
                        }
                    }
                }
                // Each later block runs only while nothing has been found, which fixes the search
                // order as dashboard, all, market, news, post, special offer.
                if (forumItem == null) {
                    list = (List<ForumListItem>) ForumItemSource.this.listAllRepository.getLiveData().getValue();
                    if (list != null) {
                        for (ForumListItem listItem : list) {
                            final Long id = listItem.getItemId();
                            if (id != null && id == ForumItemSource.this.itemId && listItem.getItemType() == ForumItemSource.this.itemType) {
                                forumItem = listItem.getForumItem();
                                break;
                            }
                        }
                    }
                }
                if (forumItem == null) {
                    list = (List<ForumListItem>) ForumItemSource.this.listMarketRepository.getLiveData().getValue();
                    if (list != null) {
                        for (ForumListItem listItem : list) {
                            final Long id = listItem.getItemId();
                            if (id != null && id == ForumItemSource.this.itemId && listItem.getItemType() == ForumItemSource.this.itemType) {
                                forumItem = listItem.getForumItem();
                                break;
                            }
                        }
                    }
                }
                if (forumItem == null) {
                    list = (List<ForumListItem>) ForumItemSource.this.listNewsRepository.getLiveData().getValue();
                    if (list != null) {
                        for (ForumListItem listItem : list) {
                            final Long id = listItem.getItemId();
                            if (id != null && id == ForumItemSource.this.itemId && listItem.getItemType() == ForumItemSource.this.itemType) {
                                forumItem = listItem.getForumItem();
                                break;
                            }
                        }
                    }
                }
                if (forumItem == null) {
                    list = (List<ForumListItem>) ForumItemSource.this.listPostRepository.getLiveData().getValue();
                    if (list != null) {
                        for (ForumListItem listItem : list) {
                            final Long id = listItem.getItemId();
                            if (id != null && id == ForumItemSource.this.itemId && listItem.getItemType() == ForumItemSource.this.itemType) {
                                forumItem = listItem.getForumItem();
                                break;
                            }
                        }
                    }
                }
                if (forumItem == null) {
                    list = (List<ForumListItem>) ForumItemSource.this.listSpecialOfferRepository.getLiveData().getValue();
                    if (list != null) {
                        for (ForumListItem listItem : list) {
                            final Long id = listItem.getItemId();
                            if (id != null && id == ForumItemSource.this.itemId && listItem.getItemType() == ForumItemSource.this.itemType) {
                                forumItem = listItem.getForumItem();
                                break;
                            }
                        }
                    }
                }
                // Null when no list holds a matching entry, including when every list is still
                // unloaded.
                return forumItem;
            }
        });
    }

    @Override
    public ForumItem getInitialItem() {
        // The first call runs the search, and later calls return the cached result.
        return this.itemLazy.getValue();
    }

    @Override
    public ForumItem getItem() {
        // The anonymous callbacks need somewhere to write the mapped item, because locals they
        // capture must be effectively final. The mutable holder gives them that place, and the
        // method reads it after the switch.
        final Ref.ObjectRef<ForumItem> objectRef = new Ref.ObjectRef<ForumItem>();
        switch (this.itemType) {
            case MARKET:
                // The callback maps the response through the base class and stores it in the
                // holder; if the callback never runs, the holder stays null.
                ApiResponseHandler.handleSuccessOnly(this.marketApi.getForumMarket(this.itemId), new Function1<GetForumItemResponseJson, Unit>() {
                    @Override
                    public Unit invoke(GetForumItemResponseJson response) {
                        objectRef.element = (ForumItem) mapItem(response);
                        return Unit.INSTANCE;
                    }
                });
                break;
            case SPECIAL_OFFER:
                ApiResponseHandler.handleSuccessOnly(this.specialOfferApi.getOffer(this.itemId), new Function1<GetForumItemResponseJson, Unit>() {
                    @Override
                    public Unit invoke(GetForumItemResponseJson response) {
                        objectRef.element = (ForumItem) mapItem(response);
                        return Unit.INSTANCE;
                    }
                });
                break;
            case POST:
                ApiResponseHandler.handleSuccessOnly(this.postApi.getForumPost(this.itemId), new Function1<GetForumItemResponseJson, Unit>() {
                    @Override
                    public Unit invoke(GetForumItemResponseJson response) {
                        objectRef.element = (ForumItem) mapItem(response);
                        return Unit.INSTANCE;
                    }
                });
                break;
            case NEWS:
                ApiResponseHandler.handleSuccessOnly(this.newsApi.getForumNews(this.itemId), new Function1<GetForumItemResponseJson, Unit>() {
                    @Override
                    public Unit invoke(GetForumItemResponseJson response) {
                        objectRef.element = (ForumItem) mapItem(response);
                        return Unit.INSTANCE;
                    }
                });
                break;
            // Any other item type makes no request, so for it the result is always the initial
            // item.
            default:
                break;
        }
        // Read straight after the switch, so only a value the callback set before
        // handleSuccessOnly returned is seen here.
        final ForumItem forumItem = objectRef.element;
        if (forumItem != null) {
            return forumItem;
        }
        // Fallback: for example, if the market request for id 7 sets nothing, this returns the
        // market entry with id 7 from the loaded lists, or null if none holds it.
        return this.getInitialItem();
    }
}
