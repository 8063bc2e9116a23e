/*
 * Converts a parsed guide-attachment JSON record into a GuideAttachment. Id, file name, rank and
 * about_guide_id are copied, and the image held in file_id is mapped through ImageMapper.
 * GuideMapper calls it for each attachment of a guide, and decode offers the same conversion
 * through the untyped Codec interface.
 */
package app.about.mapper;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;
import app.content.GuideAttachment;
import app.mapper.ImageMapper;
import codec.Codec;
import com.mitanix.baseapp.data.json.entity.ImageJson;
import com.mitanix.component_about.data.json.entity.GuideAttachmentJson;

public final class GuideAttachmentMapper implements Codec {
    public static final GuideAttachmentMapper INSTANCE = new GuideAttachmentMapper();

    private GuideAttachmentMapper() {
    }

    public GuideAttachment mapToEntity(GuideAttachmentJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        long id = json.getId();
        String file_name = json.getFile_name();
        Integer rank = json.getRank();
        ImageJson file_id = json.getFile_id();
        // file_id holds an ImageJson, not a number, so it is converted to an Image. When it is
        // absent, the attachment gets a null image.
        return new GuideAttachment(id, file_name, rank, file_id != null ? ImageMapper.INSTANCE.mapToEntity(file_id) : null, json.getAbout_guide_id());
    }

    public GuideAttachmentJson mapToJson(GuideAttachment entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }

    @Override // codec.Codec
    public Object encode(Object obj) {
        return mapToJson((GuideAttachment) obj);
    }

    @Override // codec.Codec
    public Object decode(Object obj) {
        return mapToEntity((GuideAttachmentJson) obj);
    }
}
