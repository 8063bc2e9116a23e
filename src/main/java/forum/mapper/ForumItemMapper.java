package forum.mapper;

import kotlin.NotImplementedError;

import app.forum.ForumItem;
import app.forum.ForumItemImage;
import app.forum.ForumItemType;
import app.mapper.ImageMapper;
import app.mapper.UserMapper;
import app.work.DateTimeUtils;

import codec.Codec;

import com.mitanix.baseapp.data.json.entity.ImageJson;
import com.mitanix.baseapp.data.json.entity.UserJson;
import com.mitanix.baseapp.domain.entity.Image;
import com.mitanix.baseapp.domain.entity.User;
import com.mitanix.component_forum.data.json.entity.MarketJson;
import com.mitanix.component_forum.data.json.entity.NewsJson;
import com.mitanix.component_forum.data.json.entity.PostJson;
import com.mitanix.component_forum.data.json.entity.SpecialOfferJson;
import com.mitanix.component_forum.data.json.response.GetForumItemResponseJson;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public final class ForumItemMapper implements Codec {
    public static final ForumItemMapper INSTANCE = new ForumItemMapper();

    private ForumItemMapper() {
    }

    /**
     * News JSON has no author object, only an author name, so the user is built from just that
     * name.
     */
    public final ForumItem newsToItem(NewsJson json) {
        String uuid = json.getUuid();
        long id = json.getId();
        ForumItemType forumItemType = ForumItemType.NEWS;
        String name = json.getName();
        String description = json.getDescription();
        String date = json.getDate();
        List<ForumItemImage> forumItemImageList = null;
        DateTime d = null;
        if (date != null) {
            // News and offer dates first try parseWithOffset, and any exception falls back to
            // parseDateTimeLenient. A string that fails the offset format is therefore still
            // parsed, while a null date stays null.
            try {
                d = DateTimeUtils.parseWithOffset(date);
            } catch (Exception e) {
                d = DateTimeUtils.parseDateTimeLenient(date);
            }
        }
        Integer comments_new = json.getComments_new();
        Integer comments_total = json.getComments_total();
        String author_name = json.getAuthor_name();
        User user = null;
        if (author_name != null) {
            // Only the id -1, the name and one boolean flag are set; every other user field is
            // null.
            user = UserMapper.INSTANCE.fromJson(new UserJson(-1L, null, null, null, null, author_name, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, true, null));
        }
        // The first build uses id 0, the server id as itemId, title, description, date and both
        // comment counts, passing the total before the new count. Place, contact, ended, used and
        // redeem fields stay null.
        ForumItem forumItem = new ForumItem(0L, uuid, forumItemType, Long.valueOf(id), name, description, null, d, comments_total, comments_new, null, user, null, null, null, null, null, null, null, null, new java.util.ArrayList<>());
        List<ImageJson> images = json.getImages();
        if (images != null) {
            // Each image is tagged with the item's server itemId, not the local id 0.
            forumItemImageList = mapImages(images, forumItem.getItemId());
        }
        // The copy keeps every field and swaps only the image list. When the JSON has no images,
        // that list becomes null instead of the empty list passed to the constructor.
        return forumItem.copy(forumItem.getId(), forumItem.getUuid(), forumItem.getItemType(), forumItem.getItemId(), forumItem.getTitle(), forumItem.getText(), forumItem.getDateText(), forumItem.getDate(), forumItem.getCommentsTotal(), forumItem.getCommentsNew(), forumItem.getPlaceName(), forumItem.getAuthor(), forumItem.getOfferAuthor(), forumItem.getPhone(), forumItem.getUrl(), forumItem.getEmail(), forumItem.getFacebook(), forumItem.isEnded(), forumItem.isUsed(), forumItem.getRedeemedCode(), forumItemImageList);
    }

    /**
     * Offers carry a place name, contact details, a used flag and a redeem code, but no comment
     * counts.
     */
    public final ForumItem offerToItem(SpecialOfferJson json) {
        String uuid = json.getUuid();
        long id = json.getId();
        ForumItemType forumItemType = ForumItemType.SPECIAL_OFFER;
        String name = json.getName();
        String description = json.getDescription();
        String date = json.getDate();
        List<ForumItemImage> forumItemImageList = null;
        DateTime d = null;
        if (date != null) {
            try {
                d = DateTimeUtils.parseWithOffset(date);
            } catch (Exception e) {
                d = DateTimeUtils.parseDateTimeLenient(date);
            }
        }
        String place_name = json.getPlace_name();
        String url = json.getUrl();
        String email = json.getEmail();
        String phone = json.getPhone();
        String facebook = json.getFacebook();
        Boolean isUsed = json.is_used();
        String redeem_code = json.getRedeem_code();
        UserJson author = json.getAuthor();
        User user = null;
        if (author != null) {
            user = UserMapper.INSTANCE.fromJson(author);
        }
        String author_name = json.getAuthor_name();
        // Both the mapped author object and the separate author name are kept, the name in the
        // offerAuthor slot.
        ForumItem forumItem = new ForumItem(0L, uuid, forumItemType, Long.valueOf(id), name, description, null, d, null, null, place_name, user, author_name, phone, url, email, facebook, null, isUsed, redeem_code, new java.util.ArrayList<>());
        List<ImageJson> images = json.getImages();
        if (images != null) {
            forumItemImageList = mapImages(images, forumItem.getItemId());
        }
        return forumItem.copy(forumItem.getId(), forumItem.getUuid(), forumItem.getItemType(), forumItem.getItemId(), forumItem.getTitle(), forumItem.getText(), forumItem.getDateText(), forumItem.getDate(), forumItem.getCommentsTotal(), forumItem.getCommentsNew(), forumItem.getPlaceName(), forumItem.getAuthor(), forumItem.getOfferAuthor(), forumItem.getPhone(), forumItem.getUrl(), forumItem.getEmail(), forumItem.getFacebook(), forumItem.isEnded(), forumItem.isUsed(), forumItem.getRedeemedCode(), forumItemImageList);
    }

    /**
     * Builds one ForumItemImage per JSON image in input order, each with local id 0; an empty
     * input yields an empty list.
     */
    private List<ForumItemImage> mapImages(List<ImageJson> images, Long itemId) {
        List<ForumItemImage> items = new ArrayList<>();
        for (ImageJson imageJson : images) {
            Image mappedImage = ImageMapper.INSTANCE.fromJson(imageJson);
            items.add(new ForumItemImage(0L, itemId, mappedImage));
        }

        return items;
    }

    @Override
    public Object encode(Object o) {
        return toJson((ForumItem) o);
    }

    @Override
    public Object decode(Object o) {
        // Any argument other than a GetForumItemResponseJson fails with ClassCastException.
        return toDomain((GetForumItemResponseJson) o);
    }

    public GetForumItemResponseJson toJson(ForumItem entity) {
        throw new NotImplementedError("An operation is not implemented.");
    }

    /**
     * Market dates use only lenient parsing, unlike news and offers. isEnded is the one field that
     * only market items set.
     */
    public final ForumItem marketToItem(MarketJson json) {
        String uuid = json.getUuid();
        long id = json.getId();
        ForumItemType forumItemType = ForumItemType.MARKET;
        String name = json.getName();
        String content = json.getContent();
        String date = json.getDate();
        DateTime d = null;
        if (date != null) {
            d = DateTimeUtils.parseDateTimeLenient(date);
        }
        Integer comments_new = json.getComments_new();
        Integer comments_total = json.getComments_total();
        UserJson author = json.getAuthor();
        User user = null;
        if (author != null) {
            user = UserMapper.INSTANCE.fromJson(author);
        }
        Boolean isEnded = json.is_ended();
        ForumItem forumItem = new ForumItem(0L, uuid, forumItemType, Long.valueOf(id), name, content, null, d, comments_total, comments_new, null, user, null, null, null, null, null, isEnded, null, null, new java.util.ArrayList<>());
        List<ImageJson> images = json.getImages();
        List<ForumItemImage> forumItemImageList = null;
        if (images != null) {
            forumItemImageList = mapImages(images, forumItem.getItemId());
        }
        return forumItem.copy(forumItem.getId(), forumItem.getUuid(), forumItem.getItemType(), forumItem.getItemId(), forumItem.getTitle(), forumItem.getText(), forumItem.getDateText(), forumItem.getDate(), forumItem.getCommentsTotal(), forumItem.getCommentsNew(), forumItem.getPlaceName(), forumItem.getAuthor(), forumItem.getOfferAuthor(), forumItem.getPhone(), forumItem.getUrl(), forumItem.getEmail(), forumItem.getFacebook(), forumItem.isEnded(), forumItem.isUsed(), forumItem.getRedeemedCode(), forumItemImageList);
    }

    /**
     * Posts map like market items but without the ended flag; the post content becomes the item's
     * text.
     */
    public final ForumItem postToItem(PostJson json) {
        String uuid = json.getUuid();
        long id = json.getId();
        ForumItemType forumItemType = ForumItemType.POST;
        String name = json.getName();
        String content = json.getContent();
        String date = json.getDate();
        DateTime d = null;
        if (date != null) {
            d = DateTimeUtils.parseDateTimeLenient(date);
        }
        Integer comments_new = json.getComments_new();
        Integer comments_total = json.getComments_total();
        UserJson author = json.getAuthor();
        User user = null;
        if (author != null) {
            user = UserMapper.INSTANCE.fromJson(author);
        }
        ForumItem forumItem = new ForumItem(0L, uuid, forumItemType, Long.valueOf(id), name, content, null, d, comments_total, comments_new, null, user, null, null, null, null, null, null, null, null, new java.util.ArrayList<>());
        List<ImageJson> images = json.getImages();
        List<ForumItemImage> forumItemImageList = null;
        if (images != null) {
            forumItemImageList = mapImages(images, forumItem.getItemId());
        }
        return forumItem.copy(forumItem.getId(), forumItem.getUuid(), forumItem.getItemType(), forumItem.getItemId(), forumItem.getTitle(), forumItem.getText(), forumItem.getDateText(), forumItem.getDate(), forumItem.getCommentsTotal(), forumItem.getCommentsNew(), forumItem.getPlaceName(), forumItem.getAuthor(), forumItem.getOfferAuthor(), forumItem.getPhone(), forumItem.getUrl(), forumItem.getEmail(), forumItem.getFacebook(), forumItem.isEnded(), forumItem.isUsed(), forumItem.getRedeemedCode(), forumItemImageList);
    }

    /**
     * Tries the entities in the fixed order market, post, news, offer and returns the first one
     * present. A response carrying several entities yields only the first in that order.
     */
    public ForumItem toDomain(GetForumItemResponseJson json) {
        MarketJson forum_market = json.getForum_market();
        ForumItem forumItem = null;
        if (forum_market != null && (forumItem = marketToItem(forum_market)) != null) {
            return forumItem;
        }

        PostJson forum_post = json.getForum_post();
        if (forum_post != null) {
            forumItem = postToItem(forum_post);
        } else {
            NewsJson news = json.getNews();
            if (news != null) {
                forumItem = newsToItem(news);
            }
            if (forumItem == null) {
                SpecialOfferJson offer = json.getOffer();
                if (offer != null) {
                    forumItem = offerToItem(offer);
                }
                if (forumItem == null) {
                    // With none of the four entities present, a plain checked Exception with no
                    // message escapes undeclared through sneakyThrow.
                    throw sneakyThrow(new Exception());
                }
            }
        }
        return forumItem;
    }

    /** Throws a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler asks for no throws
        // clause, and the erased cast lets the original Exception propagate unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...), so the compiler
        // sees the branch end.
        throw (T) thrown;
    }
}
