/*
 * Wraps an optional forum item with its id and type, and turns them into the text and resource ids
 * a list row needs. buildLabel joins the item's own display text with a comment count line.
 * getIconRes picks a resource only for ended markets and used special offers, and getTextRes picks
 * a string for those same states or otherwise falls back to the type's own text. setForumItem can
 * replace the forum item after construction, and every method reads it again each time. equals and
 * hashCode cover all three fields.
 */
package app.forum;

import app.strings.ColorRes;
import app.strings.StringIds;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class ForumListItem {
    /**
     * May be null. describeForumItem requires it, while the count and resource methods treat a
     * null item as zero or as no state.
     */
    private  ForumItem forumItem;
    private  Long itemId;
    private  ForumItemType itemType;


    /**
     * checkNotNull throws NullPointerException when there is no forum item, so buildLabel fails
     * for every type that shows the description.
     */
    private static final String describeForumItem(ForumListItem forumListItem, Context context) {
        ForumItem forumItem = forumListItem.forumItem;
        Intrinsics.checkNotNull(forumItem);
        return forumItem.buildDisplayText(context);
    }

    /**
     * Example: a total of 12 with 3 new gives the total string, a space, then the new string with
     * 3. With 0 or null new, only the total string is returned. A missing item or total counts as
     * 0.
     */
    private static final String buildCountText(Context context, ForumListItem forumListItem) {
        ForumItem forumItem = forumListItem.forumItem;
        Integer commentsTotal;
        int total;
        if (forumItem != null && (commentsTotal = forumItem.getCommentsTotal()) != null) {
            total = commentsTotal;
        } else {
            total = 0;
        }
        String text = context.getString(StringIds.commentsTotal, Integer.valueOf(total));
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        ForumItem forumItem2 = forumListItem.forumItem;
        if (forumItem2 != null) {
            Integer commentsNew = forumItem2.getCommentsNew();
            if (commentsNew != null && commentsNew.intValue() > 0) {
                ForumItem forumItem3 = forumListItem.forumItem;
                // The new count is read again from the field; at this point it is known to be
                // above zero.
                return ((Object) text) + " " + context.getString(StringIds.commentsNew, forumItem3 != null ? forumItem3.getCommentsNew() : null);
            }
        }
        return text;
    }

    public final ForumItem getForumItem() {
        return this.forumItem;
    }

    public final Long getItemId() {
        return this.itemId;
    }

    public final ForumItemType getItemType() {
        return this.itemType;
    }

    public ForumListItem(Long l, ForumItemType forumItemType, ForumItem forumItem) {
        this.itemId = l;
        this.itemType = forumItemType;
        this.forumItem = forumItem;
    }

    public final String buildLabel(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A switch on a null enum would throw, so a null type is handled first and gives an empty
        // label.
        if (this.itemType == null) {
            return "";
        }
        switch (this.itemType) {
            case MARKET:
            case POST:
            case NEWS:
                // Market, post and news rows add the count text after a " | " separator; special
                // offers show only the description.
                return describeForumItem(this, context) + " | " + buildCountText(context, this);
            case SPECIAL_OFFER:
                return describeForumItem(this, context);
            default:
                return "";
        }
    }


    /**
     * Returns null except for an ended market or a used special offer; a null flag counts as unset
     * because it is compared with Boolean.TRUE.
     */
    public final Integer getIconRes() {
        Integer iconRes = null;
        if (this.itemType == null) {
            return null;
        }
        switch (this.itemType) {
            case MARKET:
                ForumItem forumItem = this.forumItem;
                if (forumItem != null && Intrinsics.areEqual(forumItem.isEnded(), Boolean.TRUE)) {
                                    iconRes = Integer.valueOf(ColorRes.marketEnded);
                            }
                break;
            case SPECIAL_OFFER:
                ForumItem forumItem2 = this.forumItem;
                if (forumItem2 != null && Intrinsics.areEqual(forumItem2.isUsed(), Boolean.TRUE)) {
                                    iconRes = Integer.valueOf(ColorRes.offerUsed);
                            }
                break;
            default:
                break;
        }
        return iconRes;
    }


    /**
     * Example: an ended market gives marketEnded, while a running market gives null here and then
     * the type's own text below.
     */
    public final Integer getTextRes() {
        Integer num;
        Integer num2 = null;
        if (this.itemType == null) {
            return null;
        }
        switch (this.itemType) {
            case MARKET:
                ForumItem forumItem = this.forumItem;
                if (forumItem != null && Intrinsics.areEqual(forumItem.isEnded(), Boolean.TRUE)) {
                                    num = Integer.valueOf(StringIds.marketEnded);
                            } else {
                                    num = null;
                            }
                break;
            case SPECIAL_OFFER:
                ForumItem forumItem2 = this.forumItem;
                if (forumItem2 != null && Intrinsics.areEqual(forumItem2.isUsed(), Boolean.TRUE)) {
                                    num = Integer.valueOf(StringIds.offerUsed);
                            } else {
                                    num = null;
                            }
                break;
            default:
                num = null;
                break;
        }
        // Falls back to the item type's own text when no state-specific text applies.
        if (num != null) {
                        num2 = num;
                    } else if (this.itemType != null) {
                        num2 = this.itemType.getTextRes();
                    }
        return num2;
    }

    /**
     * Replacing the item also changes what equals and hashCode return, since both read this field.
     */
    public final void setForumItem(ForumItem forumItem) {
        this.forumItem = forumItem;
    }


    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ForumListItem)) {
            return false;
        }
        ForumListItem forumListItem = (ForumListItem) object;
        if (!Intrinsics.areEqual(this.itemId, forumListItem.itemId)) {
            return false;
        }
        if (this.itemType != forumListItem.itemType) {
            return false;
        }
        return Intrinsics.areEqual(this.forumItem, forumListItem.forumItem);
    }


    public int hashCode() {
        Long l = this.itemId;
        int i = 0;
        int hashCode = (l == null ? 0 : l.hashCode()) * 31;
        ForumItemType forumItemType = this.itemType;
        // Same scheme as the other value classes: ((h(itemId) * 31) + h(itemType)) * 31 +
        // h(forumItem), with 0 for each null field.
        int hashCode2 = (hashCode + (forumItemType == null ? 0 : forumItemType.hashCode())) * 31;
        ForumItem forumItem = this.forumItem;
        if (forumItem != null) {
                    i = forumItem.hashCode();
                }
        return hashCode2 + i;
    }


    public String toString() {
        Long l = this.itemId;
        ForumItemType forumItemType = this.itemType;
        ForumItem forumItem = this.forumItem;
        return "ForumListItem(itemId=" + l + ", itemType=" + forumItemType + ", forumItem=" + forumItem + ")";
    }
}
