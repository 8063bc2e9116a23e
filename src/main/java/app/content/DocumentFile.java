/*
 * Immutable record of a stored file's id, uuid, url and thumbnail pattern, held by Document and
 * counted in its equality and hashing; only the url has a public getter.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentFile {
    private final long id;
    /**
     * No getter exposes this; it is read only by equals, hashCode and toString.
     */
    private final String thumbnailPattern;
    private final String url;
    private final String uuid;

    public DocumentFile(long id, String uuid, String url, String thumbnailPattern) {

        this.id = id;
        this.uuid = uuid;
        this.url = url;
        this.thumbnailPattern = thumbnailPattern;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * All three strings may be null and are compared null-safely; the primitive id is checked
     * first.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DocumentFile)) {
            return false;
        }
        DocumentFile documentFiles = (DocumentFile) other;
        return this.id == documentFiles.id &&
                Intrinsics.areEqual(this.uuid, documentFiles.uuid) &&
                Intrinsics.areEqual(this.url, documentFiles.url) &&
                Intrinsics.areEqual(this.thumbnailPattern, documentFiles.thumbnailPattern);
    }

    /**
     * With id 7 and every string null, the result is ((7*31)*31)*31 = 208537; each non-null string
     * adds its hash at its step.
     */
    public int hashCode() {
        int hashCode = Long.hashCode(this.id);
        int i = 0;
        int hashCode2 = ((((hashCode * 31) + (this.uuid == null ? 0 : this.uuid.hashCode())) * 31) + (this.url == null ? 0 : this.url.hashCode())) * 31;
        if (this.thumbnailPattern != null) {
            i = this.thumbnailPattern.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        long j = this.id;
        String str = this.uuid;
        String str2 = this.url;
        String str3 = this.thumbnailPattern;
        return "DocumentFile(id=" + j + ", uuid=" + str + ", url=" + str2 + ", thumbnailPattern=" + str3 + ")";
    }
}
