/*
 * Turns one stream entry JSON into a ForumListItem. It finds the first of the entry's market,
 * post, news or offer entities, converts it with ForumItemMapper's matching converter, and wraps
 * the result with its itemId and type. decode is the Codec entry to this. An entry with none of
 * the four entities fails with a checked Exception thrown without a declaration.
 */
package forum.mapper;

import kotlin.NotImplementedError;

import app.forum.ForumItem;
import app.forum.ForumItemType;
import app.forum.ForumListItem;

import codec.Codec;

import com.mitanix.component_forum.data.json.entity.MarketJson;
import com.mitanix.component_forum.data.json.entity.NewsJson;
import com.mitanix.component_forum.data.json.entity.PostJson;
import com.mitanix.component_forum.data.json.entity.SpecialOfferJson;
import com.mitanix.component_forum.data.json.entity.StreamItemJson;

public final class StreamItemMapper implements Codec {
    public static final StreamItemMapper INSTANCE = new StreamItemMapper();

    private StreamItemMapper() {
    }

    @Override
    public Object encode(Object o) {
        return toJson((ForumListItem) o);
    }

    @Override
    public Object decode(Object o) {
        return toDomain((StreamItemJson) o);
    }

    public ForumListItem toDomain(StreamItemJson json) {
        MarketJson forum_market = json.getForum_market();
        ForumListItem forumListItem = null;
        ForumItem marketItem = null;
        if (forum_market != null && (marketItem = ForumItemMapper.INSTANCE.marketToItem(forum_market)) != null) {
            // The list item is keyed by the server itemId and repeats the type already stored
            // inside the ForumItem.
            forumListItem = new ForumListItem(marketItem.getItemId(), ForumItemType.MARKET, marketItem);
        }
        if (forumListItem == null) {
            PostJson forum_post = json.getForum_post();
            ForumItem postItem = null;
            if (forum_post != null) {
                postItem = ForumItemMapper.INSTANCE.postToItem(forum_post);
            }
            if (postItem != null) {
                forumListItem = new ForumListItem(postItem.getItemId(), ForumItemType.POST, postItem);
            }
            if (forumListItem == null) {
                NewsJson news = json.getNews();
                ForumItem newsItem = null;
                if (news != null) {
                    newsItem = ForumItemMapper.INSTANCE.newsToItem(news);
                }
                if (newsItem != null) {
                    forumListItem = new ForumListItem(newsItem.getItemId(), ForumItemType.NEWS, newsItem);
                }
                if (forumListItem == null) {
                    SpecialOfferJson offer = json.getOffer();
                    ForumItem offerItem = null;
                    if (offer != null) {
                        offerItem = ForumItemMapper.INSTANCE.offerToItem(offer);
                    }
                    if (offerItem != null) {
                        forumListItem = new ForumListItem(offerItem.getItemId(), ForumItemType.SPECIAL_OFFER, offerItem);
                    }
                    if (forumListItem == null) {
                        // Reached only when all four entities are absent or their conversion
                        // returned null.
                        throw sneakyThrow(new Exception());
                    }
                }
            }
        }
        return forumListItem;
    }

    public StreamItemJson toJson(ForumListItem entity) {
        throw new NotImplementedError("An operation is not implemented.");
    }

    /** Throws a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
