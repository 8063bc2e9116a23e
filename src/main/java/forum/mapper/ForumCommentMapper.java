/*
 * Converts between the forum comment JSON entity and the ForumComment domain object. Through the
 * INSTANCE singleton it offers both directions as an untyped Codec, whose encode and decode cast
 * their argument and fail with ClassCastException on any other type.
 */
package forum.mapper;

import kotlin.jvm.internal.Reflection;

import app.mapper.UserMapper;
import app.work.DateTimeUtils;

import access.timing.UtilsKt;

import codec.Codec;

import com.mitanix.baseapp.data.json.entity.UserJson;
import com.mitanix.baseapp.domain.entity.User;
import com.mitanix.component_forum.data.json.entity.ForumCommentJson;
import com.mitanix.component_forum.domain.entity.ForumComment;

import org.joda.time.DateTime;

import user.status.UserStatus;

public final class ForumCommentMapper implements Codec {
    public static final ForumCommentMapper INSTANCE = new ForumCommentMapper();

    private ForumCommentMapper() {
    }

    @Override
    public Object encode(Object o) {
        return toJson((ForumComment) o);
    }

    @Override
    public Object decode(Object o) {
        return toDomain((ForumCommentJson) o);
    }

    public ForumComment toDomain(ForumCommentJson json) {
        // A missing id becomes 0 rather than failing the mapping.
        long idValue = 0;
        Long id = json.getId();
        if (id != null) {
            long value = id.longValue();
            idValue = value;
        }

        String content = json.getContent();
        String date = json.getDate();
        DateTime d = null;
        if (date != null) {
            // Parsed only when present, so a missing date leaves the domain date null.
            d = DateTimeUtils.parseDateTimeLenient(date);
        }
        UserJson author = json.getAuthor();
        User user = null;
        if (author != null) {
            user = UserMapper.INSTANCE.fromJson(author);
        }
        UserJson statusAuthor = json.getAuthor();
        // The author's status string is looked up among the UserStatus names, falling back to
        // UNKNOWN_USER when there is no author or no match. Only a status resolving to FORBIDDEN
        // sets the flag.
        boolean forbidden = UtilsKt.findEnumByName(Reflection.getOrCreateKotlinClass(UserStatus.class), statusAuthor != null ? statusAuthor.getStatus() : null, UserStatus.UNKNOWN_USER) == UserStatus.FORBIDDEN;
        Boolean isMy = json.is_my();
        return new ForumComment(idValue, content, d, user, forbidden, isMy);
    }

    public ForumCommentJson toJson(ForumComment entity) {
        return new ForumCommentJson(Long.valueOf(entity.getId()), entity.getContent(), null, null, null, null);
    }
}
