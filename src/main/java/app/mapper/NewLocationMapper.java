/*
 * Converts location trees that carry GPS coordinates between their JSON and domain forms. Unlike
 * LocationMapper, it checks no field for null: id, name, type and the latitude and longitude pass
 * straight through. Children are mapped recursively by the shared instance and attached only when
 * the mapped list is non-empty; toJson maps them back and keeps null as null.
 */
package app.mapper;

import codec.Codec;

import com.mitanix.baseapp.data.json.entity.NewLocationJson;
import com.mitanix.baseapp.domain.entity.NewLocation;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NewLocationMapper implements Codec<NewLocation, NewLocationJson> {

    public static final NewLocationMapper INSTANCE = new NewLocationMapper();

    private NewLocationMapper() {
        // Empty constructor
    }

    @Override
    public NewLocation fromJson(final NewLocationJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        
        final var newLocationEntity = new NewLocation(
                json.getId(),
                json.getName(),
                json.getType(),
                json.getGps_lat(),
                json.getGps_lng(),
                null
        );

        final var children = json.getChildren();
        if (children != null) {
            // Each child recurses through INSTANCE, so each level of the tree adds one nested
            // call.
            final var mapped = CollectionsKt.map(children, NewLocationMapper.INSTANCE::fromJson);
            // An empty mapped list leaves the node with null children instead of [], matching how
            // toJson writes a null list.
            if (!mapped.isEmpty()) {
                return newLocationEntity.copy(newLocationEntity.getId(), newLocationEntity.getName(), newLocationEntity.getType(), newLocationEntity.getGpsLat(), newLocationEntity.getGpsLng(), mapped);
            }
        }

        return newLocationEntity;
    }

    @Override
    public NewLocationJson toJson(final NewLocation entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        
        // Arguments follow the JSON constructor's order: id, name, type, latitude, longitude, then
        // children.
        return new NewLocationJson(
                entity.getId(),
                entity.getName(),
                entity.getType(),
                entity.getGpsLat(),
                entity.getGpsLng(),
                entity.getLocations() != null
                        ? CollectionsKt.map(entity.getLocations(), NewLocationMapper.INSTANCE::toJson)
                        : null
        );
    }
}
