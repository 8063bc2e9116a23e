/*
 * Serializable gallery item with a required id of any type plus optional title, type, rank and
 * image file, and equality and hashing over all five.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;

import com.mitanix.baseapp.domain.entity.Image;

import java.io.Serializable;

public final class Gallery2 implements Serializable {
    private final Image file;
    private final Object id;
    /**
     * A null rank hashes to 0 and compares equal only to another null rank.
     */
    private final Integer rank;
    private final String title;
    private final String type;

    /**
     * Only id is null-checked, and hashCode depends on that because it calls id.hashCode() without
     * a guard; the other four values may be null.
     */
    public Gallery2(Object id, String title, String type, Integer rank, Image file) {
        Intrinsics.checkNotNullParameter(id, "id");

        this.id = id;
        this.title = title;
        this.type = type;
        this.rank = rank;
        this.file = file;
    }

    public final Image getFile() {
        return this.file;
    }

    public final Object getId() {
        return this.id;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Gallery2)) {
            return false;
        }
        Gallery2 galleries = (Gallery2) other;
        // The id is compared with equals through areEqual, so ids of different classes, such as
        // Integer 3 and Long 3, are not equal.
        return Intrinsics.areEqual(this.id, galleries.id) &&
                Intrinsics.areEqual(this.title, galleries.title) &&
                Intrinsics.areEqual(this.type, galleries.type) &&
                Intrinsics.areEqual(this.rank, galleries.rank) &&
                Intrinsics.areEqual(this.file, galleries.file);
    }

    public int hashCode() {
        int hashCode = this.id.hashCode() * 31;
        int i = 0;
        int hashCode2 = (((((hashCode + (this.title == null ? 0 : this.title.hashCode())) * 31) + (this.type == null ? 0 : this.type.hashCode())) * 31) + (this.rank == null ? 0 : this.rank.hashCode())) * 31;
        if (this.file != null) {
            i = this.file.hashCode();
        }
        return hashCode2 + i;
    }

    /**
     * The printed label is "Gallery", not the class name, so the output reads "Gallery(id=...,
     * ...)".
     */
    public String toString() {
        Object obj = this.id;
        String str = this.title;
        String str2 = this.type;
        Integer num = this.rank;
        Image image = this.file;
        return "Gallery(id=" + obj + ", title=" + str + ", type=" + str2 + ", rank=" + num + ", file=" + ((Object) image) + ")";
    }
}
