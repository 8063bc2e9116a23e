/*
 * Builds the whole About entity from its JSON root by handing each part to its own mapper: the
 * building to AboutBuildingMapper, the architect to AboutArchitectMapper, gallery images to
 * ImageMapper and facts to AboutFactMapper. Every nested part is optional, and a missing one
 * becomes null in the result rather than an empty object or list. decode is the untyped Codec
 * entry point that casts to AboutJson and calls mapToEntity.
 */
package app.about.mapper;

import kotlin.NotImplementedError;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.content.About;
import app.content.AboutArchitect;
import app.content.AboutBuilding;
import app.mapper.ImageMapper;
import codec.Codec;
import com.mitanix.baseapp.data.json.entity.ImageJson;
import com.mitanix.component_about.data.json.entity.AboutArchitectJson;
import com.mitanix.component_about.data.json.entity.AboutBuildingJson;
import com.mitanix.component_about.data.json.entity.AboutFactJson;
import com.mitanix.component_about.data.json.entity.AboutJson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class AboutMapper implements Codec {
    public static final AboutMapper INSTANCE = new AboutMapper();

    private AboutMapper() {
    }

    public About mapToEntity(AboutJson json) {
        ArrayList arrayList;
        ArrayList factList;
        Intrinsics.checkNotNullParameter(json, "json");
        // Building and architect are mapped only when present, so their mappers' null-argument
        // checks are never triggered from here.
        AboutBuildingJson about_building = json.getAbout_building();
        AboutBuilding entity = about_building != null ? AboutBuildingMapper.INSTANCE.mapToEntity(about_building) : null;
        AboutArchitectJson architect = json.getArchitect();
        AboutArchitect architectEntity = architect != null ? AboutArchitectMapper.INSTANCE.mapToEntity(architect) : null;
        List<ImageJson> gallery = json.getGallery();
        if (gallery != null) {
            Iterable iterable = gallery;
            // The list is presized to the gallery size, or to 10 for a non-Collection iterable,
            // and images keep their JSON order. A null gallery yields null rather than an empty
            // list.
            Collection mappedImages = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                mappedImages.add(ImageMapper.INSTANCE.mapToEntity((ImageJson) it.next()));
            }
            arrayList = (ArrayList) mappedImages;
        } else {
            arrayList = null;
        }
        List<AboutFactJson> facts = json.getFacts();
        if (facts != null) {
            Iterable factIterable = facts;
            Collection mappedFacts = new ArrayList(CollectionsKt.collectionSizeOrDefault(factIterable, 10));
            Iterator factIterator = factIterable.iterator();
            while (factIterator.hasNext()) {
                // Each fact's icon string is resolved inside AboutFactMapper, so an unrecognised
                // icon name ends up as that mapper's default.
                mappedFacts.add(AboutFactMapper.INSTANCE.mapToEntity((AboutFactJson) factIterator.next()));
            }
            factList = (ArrayList) mappedFacts;
        } else {
            factList = null;
        }
        return new About(entity, architectEntity, arrayList, factList);
    }

    public AboutJson mapToJson(About entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }

    @Override // codec.Codec
    public Object encode(Object obj) {
        return mapToJson((About) obj);
    }

    @Override // codec.Codec
    public Object decode(Object obj) {
        return mapToEntity((AboutJson) obj);
    }
}
