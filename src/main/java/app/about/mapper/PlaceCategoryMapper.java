/*
 * Converts a parsed place-category JSON record into a PlaceCategory. Id, name and description are
 * copied, and the icon string is resolved to a PlaceIcon constant by name. Any icon that cannot be
 * resolved falls back to PlaceIcon.OTHER. decode casts an untyped Codec input and delegates to
 * mapToEntity.
 */
package app.about.mapper;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;
import app.content.PlaceCategory;
import app.content.PlaceIcon;
import codec.Codec;
import com.mitanix.component_about.data.json.entity.PlaceCategoryJson;

import java.util.Locale;

public final class PlaceCategoryMapper implements Codec {
    public static final PlaceCategoryMapper INSTANCE = new PlaceCategoryMapper();

    private PlaceCategoryMapper() {
    }

    public PlaceCategory mapToEntity(PlaceCategoryJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        long id = json.getId();
        String name = json.getName();
        String description = json.getDescription();
        PlaceIcon placeIcon;
        try {
            String icon = json.getIcon();
            // A null icon makes checkNotNull throw, and PlaceIcon.valueOf throws for a name that
            // is not a constant. Both are caught below and become OTHER.
            Intrinsics.checkNotNull(icon);
            // Upper-casing with Locale.ROOT makes the match case-insensitive and independent of
            // the device locale, so "other" becomes "OTHER" and resolves to PlaceIcon.OTHER.
            String upperCase = icon.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            placeIcon = PlaceIcon.valueOf(upperCase);
        } catch (Exception e) {
            placeIcon = PlaceIcon.OTHER;
        }
        return new PlaceCategory(id, name, description, placeIcon);
    }

    public PlaceCategoryJson mapToJson(PlaceCategory entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }

    @Override // codec.Codec
    public Object encode(Object obj) {
        return mapToJson((PlaceCategory) obj);
    }

    @Override // codec.Codec
    public Object decode(Object obj) {
        return mapToEntity((PlaceCategoryJson) obj);
    }
}
