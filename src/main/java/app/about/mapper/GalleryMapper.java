/*
 * Converts a parsed gallery JSON record into a Gallery2. Its file is mapped through ImageMapper,
 * and the gallery's title is stamped onto the resulting Image. decode casts an untyped Codec input
 * to GalleryJson and delegates to mapToEntity.
 */
package app.about.mapper;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;
import app.content.Gallery2;
import app.mapper.ImageMapper;
import codec.Codec;
import com.mitanix.baseapp.data.json.entity.ImageJson;
import com.mitanix.baseapp.domain.entity.Image;
import com.mitanix.component_about.data.json.entity.GalleryJson;

public final class GalleryMapper implements Codec {
    public static final GalleryMapper INSTANCE = new GalleryMapper();

    private GalleryMapper() {
    }

    public Gallery2 mapToEntity(GalleryJson json) {
        Image entity;
        Intrinsics.checkNotNullParameter(json, "json");
        // The id is carried as an untyped Object exactly as the JSON supplies it.
        Object id = json.getId();
        String title = json.getTitle();
        String type = json.getType();
        Integer rank = json.getRank();
        ImageJson file = json.getFile();
        if (file != null) {
            entity = ImageMapper.INSTANCE.mapToEntity(file);
            // The gallery title replaces the title on the Image just produced, and does so even
            // with null when the gallery has no title. It must run after ImageMapper creates the
            // image.
            entity.setTitle(json.getTitle());
        } else {
            entity = null;
        }
        return new Gallery2(id, title, type, rank, entity);
    }

    public GalleryJson mapToJson(Gallery2 entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }

    @Override // codec.Codec
    public Object encode(Object obj) {
        return mapToJson((Gallery2) obj);
    }

    @Override // codec.Codec
    public Object decode(Object obj) {
        return mapToEntity((GalleryJson) obj);
    }
}
