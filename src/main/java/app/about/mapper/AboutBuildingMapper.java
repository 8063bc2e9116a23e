/*
 * Converts a parsed building JSON record into an AboutBuilding. Name, address and description are
 * copied as they are, and each gallery image is mapped through ImageMapper. decode casts an
 * untyped Codec input to AboutBuildingJson and delegates to mapToEntity.
 */
package app.about.mapper;

import kotlin.NotImplementedError;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.content.AboutBuilding;
import app.mapper.ImageMapper;
import codec.Codec;
import com.mitanix.baseapp.data.json.entity.ImageJson;
import com.mitanix.component_about.data.json.entity.AboutBuildingJson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class AboutBuildingMapper implements Codec {
    public static final AboutBuildingMapper INSTANCE = new AboutBuildingMapper();

    private AboutBuildingMapper() {
    }

    public AboutBuilding mapToEntity(AboutBuildingJson json) {
        ArrayList arrayList;
        Intrinsics.checkNotNullParameter(json, "json");
        String name = json.getName();
        String address = json.getAddress();
        List<ImageJson> gallery = json.getGallery();
        // A missing gallery stays null rather than becoming an empty list, and an empty gallery
        // yields an empty list, so consumers must handle both.
        if (gallery != null) {
            Iterable iterable = gallery;
            // collectionSizeOrDefault presizes the list to the source size, or to 10 when the
            // source is not a Collection. Images keep their JSON order.
            Collection mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                mapped.add(ImageMapper.INSTANCE.mapToEntity((ImageJson) it.next()));
            }
            arrayList = (ArrayList) mapped;
        } else {
            arrayList = null;
        }
        return new AboutBuilding(name, address, arrayList, json.getDescription());
    }

    public AboutBuildingJson mapToJson(AboutBuilding entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }

    @Override // codec.Codec
    public Object encode(Object obj) {
        return mapToJson((AboutBuilding) obj);
    }

    @Override // codec.Codec
    public Object decode(Object obj) {
        return mapToEntity((AboutBuildingJson) obj);
    }
}
