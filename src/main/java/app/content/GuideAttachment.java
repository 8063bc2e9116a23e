/*
 * Immutable, serializable attachment entry with an id, file name, optional rank, an Image held in
 * fileId and an optional aboutGuideId, compared and hashed over all five fields.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;

import com.mitanix.baseapp.domain.entity.Image;

import java.io.Serializable;

public final class GuideAttachment implements Serializable {
    private final Integer aboutGuideId;
    private final Image fileId;
    private final String fileName;
    private final long id;
    private final Integer rank;

    /**
     * No argument is null-checked; rank and aboutGuideId are boxed Integers, so they can be null.
     */
    public GuideAttachment(long id, String fileName, Integer rank, Image fileId, Integer aboutGuideId) {
        this.id = id;
        this.fileName = fileName;
        this.rank = rank;
        this.fileId = fileId;
        this.aboutGuideId = aboutGuideId;
    }

    public final Image getFileId() {
        return this.fileId;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final long getId() {
        return this.id;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GuideAttachment)) {
            return false;
        }
        GuideAttachment guideAttachments = (GuideAttachment) other;
        // Rank and aboutGuideId compare with Integer.equals through areEqual, so equal numbers
        // match even when they are boxed separately.
        return this.id == guideAttachments.id &&
                Intrinsics.areEqual(this.fileName, guideAttachments.fileName) &&
                Intrinsics.areEqual(this.rank, guideAttachments.rank) &&
                Intrinsics.areEqual(this.fileId, guideAttachments.fileId) &&
                Intrinsics.areEqual(this.aboutGuideId, guideAttachments.aboutGuideId);
    }

    /**
     * Starting from Long.hashCode(id), each of the four reference fields in turn multiplies the
     * total by 31 and adds its hash, or 0 for null. With id 2 and all four fields null, the result
     * is 2*31^4 = 1847042.
     */
    public int hashCode() {
        int hashCode = Long.hashCode(this.id);
        int i = 0;
        int hashCode2 = ((((((hashCode * 31) + (this.fileName == null ? 0 : this.fileName.hashCode())) * 31) + (this.rank == null ? 0 : this.rank.hashCode())) * 31) + (this.fileId == null ? 0 : this.fileId.hashCode())) * 31;
        if (this.aboutGuideId != null) {
            i = this.aboutGuideId.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        long j = this.id;
        String str = this.fileName;
        Integer num = this.rank;
        Image image = this.fileId;
        Integer num2 = this.aboutGuideId;
        // aboutGuideId is cast to Object only for string concatenation; a null prints as "null".
        return "GuideAttachment(id=" + j + ", fileName=" + str + ", rank=" + num + ", fileId=" + ((Object) image) + ", aboutGuideId=" + ((Object) num2) + ")";
    }
}
