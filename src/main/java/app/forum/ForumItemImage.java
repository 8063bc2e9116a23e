/*
 * Holds an image together with its own id and the id of the item it belongs to, as a plain value
 * object. All three fields may be null, are set only in the constructor, and only the image has a
 * getter. equals, hashCode and toString all use the same three fields, so instances with equal ids
 * and equal images behave alike as keys.
 */
package app.forum;

import kotlin.jvm.internal.Intrinsics;

import com.mitanix.baseapp.domain.entity.Image;

public final class ForumItemImage {
    private Long id;

    private Image image;
    private Long itemId;

    public ForumItemImage(Long l, Long l2, Image image) {
        this.id = l;
        this.itemId = l2;
        this.image = image;
    }

    public final Image getImage() {
        return this.image;
    }


    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ForumItemImage)) {
            return false;
        }
        ForumItemImage forumItemImage = (ForumItemImage) object;
        if (!Intrinsics.areEqual(this.id, forumItemImage.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemId, forumItemImage.itemId)) {
            return false;
        }
        return Intrinsics.areEqual(this.image, forumItemImage.image);
    }


    public int hashCode() {
        Long l = this.id;
        int i = 0;
        // The hash is ((h(id) * 31) + h(itemId)) * 31 + h(image), with 0 for each null field; when
        // all three fields are null the result is 0.
        int hashCode = (l == null ? 0 : l.hashCode()) * 31;
        Long l2 = this.itemId;
        int hashCode2 = (hashCode + (l2 == null ? 0 : l2.hashCode())) * 31;
        Image image = this.image;
        if (image != null) {
            i = image.hashCode();
        }
        return hashCode2 + i;
    }


    public String toString() {
        Long l = this.id;
        Long l2 = this.itemId;
        Image image = this.image;
        return "ForumItemImage(id=" + l + ", itemId=" + l2 + ", image=" + image + ")";
    }
}
