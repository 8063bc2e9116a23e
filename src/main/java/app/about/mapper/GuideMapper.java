/*
 * Converts a parsed guide JSON record into a Guide. Its id and text fields are copied, the
 * optional cover image is mapped through ImageMapper, and each attachment goes through
 * GuideAttachmentMapper. Missing nested data becomes null in the result, not an empty value.
 * decode casts an untyped Codec input to GuideJson and delegates to mapToEntity.
 */
package app.about.mapper;

import kotlin.NotImplementedError;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.content.Guide;
import app.mapper.ImageMapper;
import codec.Codec;
import com.mitanix.baseapp.data.json.entity.ImageJson;
import com.mitanix.baseapp.domain.entity.Image;
import com.mitanix.component_about.data.json.entity.GuideAttachmentJson;
import com.mitanix.component_about.data.json.entity.GuideJson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class GuideMapper implements Codec {
    public static final GuideMapper INSTANCE = new GuideMapper();

    private GuideMapper() {
    }

    public Guide mapToEntity(GuideJson json) {
        ArrayList arrayList;
        Intrinsics.checkNotNullParameter(json, "json");
        long id = json.getId();
        String uuid = json.getUuid();
        String name = json.getName();
        String type = json.getType();
        String company = json.getCompany();
        String subtitle = json.getSubtitle();
        String text = json.getText();
        ImageJson cover_image = json.getCover_image();
        // A missing cover image becomes null, and ImageMapper is only called with a non-null
        // value.
        Image entity = cover_image != null ? ImageMapper.INSTANCE.mapToEntity(cover_image) : null;
        List<GuideAttachmentJson> attachments = json.getAttachments();
        // Attachments keep their JSON order. A null list stays null while an empty list maps to an
        // empty list, so callers must handle both.
        if (attachments != null) {
            Iterable iterable = attachments;
            // The list is presized to the source size, or to 10 when the source is not a
            // Collection.
            Collection mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                mapped.add(GuideAttachmentMapper.INSTANCE.mapToEntity((GuideAttachmentJson) it.next()));
            }
            arrayList = (ArrayList) mapped;
        } else {
            arrayList = null;
        }
        return new Guide(id, uuid, name, type, company, subtitle, text, entity, arrayList);
    }

    public GuideJson mapToJson(Guide entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }

    @Override // codec.Codec
    public Object encode(Object obj) {
        return mapToJson((Guide) obj);
    }

    @Override // codec.Codec
    public Object decode(Object obj) {
        return mapToEntity((GuideJson) obj);
    }
}
