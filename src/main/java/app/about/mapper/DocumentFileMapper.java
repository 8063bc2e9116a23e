/*
 * Converts a parsed document-file JSON record into a DocumentFile by copying id, uuid, url and
 * thumbnail_pattern positionally, with no defaults and no checks beyond rejecting a null input.
 * DocumentMapper uses it for a document's nested file, and decode offers the same conversion
 * through the untyped Codec interface.
 */
package app.about.mapper;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;
import app.content.DocumentFile;
import codec.Codec;
import com.mitanix.component_about.data.json.entity.DocumentFileJson;

public final class DocumentFileMapper implements Codec {
    public static final DocumentFileMapper INSTANCE = new DocumentFileMapper();

    private DocumentFileMapper() {
    }

    public DocumentFile mapToEntity(DocumentFileJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        return new DocumentFile(json.getId(), json.getUuid(), json.getUrl(), json.getThumbnail_pattern());
    }

    public DocumentFileJson mapToJson(DocumentFile entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }

    @Override // codec.Codec
    public Object encode(Object obj) {
        return mapToJson((DocumentFile) obj);
    }

    @Override // codec.Codec
    public Object decode(Object obj) {
        return mapToEntity((DocumentFileJson) obj);
    }
}
