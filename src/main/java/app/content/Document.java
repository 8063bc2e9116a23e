/*
 * Immutable document entry with an id, name, description, size text, MIME type and an optional
 * DocumentFile; two entries are equal only when every field matches, including the file's own
 * fields.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;

public final class Document {
    private final String description;
    private final DocumentFile file;
    private final long id;
    private final String mime;
    private final String name;
    /**
     * Size is kept as text, not a number, so it is shown and compared as given.
     */
    private final String size;

    /**
     * Nothing is null-checked here; all five reference fields may be null.
     */
    public Document(long id, String name, String description, String size, String mime, DocumentFile file) {

        this.id = id;
        this.name = name;
        this.description = description;
        this.size = size;
        this.mime = mime;
        this.file = file;
    }

    public final String getDescription() {
        return this.description;
    }

    public final DocumentFile getFile() {
        return this.file;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Document)) {
            return false;
        }
        Document documents = (Document) other;
        // The primitive id is compared first; file equality goes to DocumentFile.equals through
        // areEqual, so id, uuid, url and thumbnail pattern must all match.
        return this.id == documents.id &&
                Intrinsics.areEqual(this.name, documents.name) &&
                Intrinsics.areEqual(this.description, documents.description) &&
                Intrinsics.areEqual(this.size, documents.size) &&
                Intrinsics.areEqual(this.mime, documents.mime) &&
                Intrinsics.areEqual(this.file, documents.file);
    }

    /**
     * Starts from Long.hashCode(id), then for each of the five reference fields in order
     * multiplies by 31 and adds that field's hash, or 0 for null; the file's hash comes from
     * DocumentFile.hashCode.
     */
    public int hashCode() {
        int hashCode = Long.hashCode(this.id);
        int i = 0;
        int hashCode2 = ((((((((hashCode * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31) + (this.description == null ? 0 : this.description.hashCode())) * 31) + (this.size == null ? 0 : this.size.hashCode())) * 31) + (this.mime == null ? 0 : this.mime.hashCode())) * 31;
        if (this.file != null) {
            i = this.file.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        long j = this.id;
        String str = this.name;
        String str2 = this.description;
        String str3 = this.size;
        String str4 = this.mime;
        DocumentFile documentFile = this.file;
        return "Document(id=" + j + ", name=" + str + ", description=" + str2 + ", size=" + str3 + ", mime=" + str4 + ", file=" + ((Object) documentFile) + ")";
    }
}
