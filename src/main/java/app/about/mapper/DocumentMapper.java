/*
 * Converts a parsed document JSON record into a Document. Its scalar fields are copied, and the
 * nested file is handed to DocumentFileMapper. decode casts an untyped Codec input to DocumentJson
 * and delegates to mapToEntity.
 */
package app.about.mapper;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;
import app.content.Document;
import codec.Codec;
import com.mitanix.component_about.data.json.entity.DocumentFileJson;
import com.mitanix.component_about.data.json.entity.DocumentJson;

public final class DocumentMapper implements Codec {
    public static final DocumentMapper INSTANCE = new DocumentMapper();

    private DocumentMapper() {
    }

    public Document mapToEntity(DocumentJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        long id = json.getId();
        String name = json.getName();
        String description = json.getDescription();
        // size and mime stay as the strings found in the JSON; no parsing or unit conversion
        // happens here.
        String size = json.getSize();
        String mime = json.getMime();
        DocumentFileJson file = json.getFile();
        // A missing file becomes null, so DocumentFileMapper's null-argument check is never hit
        // from here.
        return new Document(id, name, description, size, mime, file != null ? DocumentFileMapper.INSTANCE.mapToEntity(file) : null);
    }

    public DocumentJson mapToJson(Document entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }

    @Override // codec.Codec
    public Object encode(Object obj) {
        return mapToJson((Document) obj);
    }

    @Override // codec.Codec
    public Object decode(Object obj) {
        return mapToEntity((DocumentJson) obj);
    }
}
