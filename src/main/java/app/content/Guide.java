/*
 * Immutable, serializable guide record with an id, uuid, name, type, company, subtitle, body text,
 * cover image and a list of attachments. Equality, hashing and toString cover all nine fields, and
 * the attachment list takes part through the list's own equals and hashCode, which in turn call
 * GuideAttachment's. Every reference field may be null, and each getter returns the stored value
 * directly.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;

import com.mitanix.baseapp.domain.entity.Image;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so attachments must hold a serializable list of GuideAttachment, which is
 * Serializable too.
 */
public final class Guide implements Serializable {
    /**
     * The list passed to the constructor is kept by reference, not copied, and getAttachments
     * returns that same reference.
     */
    private final List<GuideAttachment> attachments;
    private final String company;
    private final Image coverImage;
    private final long id;
    private final String name;
    private final String subtitle;
    private final String text;
    /**
     * Type has no getter; only equals, hashCode and toString read it.
     */
    private final String type;
    private final String uuid;

    /**
     * No argument is null-checked.
     */
    public Guide(
            long id,
            String uuid,
            String name,
            String type,
            String company,
            String subtitle,
            String text,
            Image coverImage,
            List<GuideAttachment> attachments
    ) {
        this.id = id;
        this.uuid = uuid;
        this.name = name;
        this.type = type;
        this.company = company;
        this.subtitle = subtitle;
        this.text = text;
        this.coverImage = coverImage;
        this.attachments = attachments;
    }

    public final List<GuideAttachment> getAttachments() {
        return this.attachments;
    }

    public final String getCompany() {
        return this.company;
    }

    public final Image getCoverImage() {
        return this.coverImage;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getText() {
        return this.text;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Guide)) {
            return false;
        }
        Guide guides = (Guide) other;
        // Attachments compare by List.equals, which needs the same size and pairwise-equal
        // elements in the same order, so two guides whose attachments are in a different order are
        // unequal.
        return this.id == guides.id &&
                Intrinsics.areEqual(this.uuid, guides.uuid) &&
                Intrinsics.areEqual(this.name, guides.name) &&
                Intrinsics.areEqual(this.type, guides.type) &&
                Intrinsics.areEqual(this.company, guides.company) &&
                Intrinsics.areEqual(this.subtitle, guides.subtitle) &&
                Intrinsics.areEqual(this.text, guides.text) &&
                Intrinsics.areEqual(this.coverImage, guides.coverImage) &&
                Intrinsics.areEqual(this.attachments, guides.attachments);
    }

    /**
     * Each of the eight reference fields multiplies the running total by 31 and adds its hash, or
     * 0 for null; the int arithmetic wraps on overflow, which is harmless for a hash. An empty
     * list contributes 1 under List.hashCode, so a null list and an empty list hash differently.
     */
    public int hashCode() {
        int hashCode = Long.hashCode(this.id);
        int i = 0;
        int hashCode2 = ((((((((((((((hashCode * 31) + (this.uuid == null ? 0 : this.uuid.hashCode())) * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31) + (this.type == null ? 0 : this.type.hashCode())) * 31) + (this.company == null ? 0 : this.company.hashCode())) * 31) + (this.subtitle == null ? 0 : this.subtitle.hashCode())) * 31) + (this.text == null ? 0 : this.text.hashCode())) * 31) + (this.coverImage == null ? 0 : this.coverImage.hashCode())) * 31;
        if (this.attachments != null) {
            i = this.attachments.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        long j = this.id;
        String str = this.uuid;
        String str2 = this.name;
        String str3 = this.type;
        String str4 = this.company;
        String str5 = this.subtitle;
        String str6 = this.text;
        Image image = this.coverImage;
        List<GuideAttachment> list = this.attachments;
        // The attachment list prints through its own toString, which shows the string form of each
        // GuideAttachment.
        return "Guide(id=" + j + ", uuid=" + str + ", name=" + str2 + ", type=" + str3 + ", company=" + str4 + ", subtitle=" + str5 + ", text=" + str6 + ", coverImage=" + ((Object) image) + ", attachments=" + ((Object) list) + ")";
    }
}
