/*
 * Converts location trees between their JSON and domain forms in both directions. fromJson
 * requires an id and a name, builds the node with no children, then maps any child list through
 * the same singleton and attaches it only when the result is non-empty. toJson copies each field
 * back and maps child locations the same way, keeping a null list null.
 */
package app.mapper;

import codec.Codec;

import com.mitanix.baseapp.data.json.entity.LocationJson;
import com.mitanix.baseapp.domain.entity.Location;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LocationMapper implements Codec<Location, LocationJson> {

    /**
     * Single shared instance behind a private constructor; the recursive child mapping in both
     * directions goes through this field.
     */
    public static final LocationMapper INSTANCE = new LocationMapper();

    private LocationMapper() {
        // Empty constructor
    }

    @Override
    public Location fromJson(final LocationJson json) {
        Intrinsics.checkNotNullParameter(json, "json");

        final Long id = json.getId();
        // A missing id or name aborts the conversion with a checked exception, so one bad child
        // anywhere in the tree fails its parent too.
        if (id == null) {
            throw sneakyThrow(new Exception());
        }
        final String uuid = json.getUuid();
        final String name = json.getName();
        if (name == null) {
            throw sneakyThrow(new Exception());
        }

        final var location = new Location(
                id,
                uuid,
                name,
                json.getType(),
                null
        );
        
        final var children = json.getChildren();
        if (children != null) {
            final var mapped = CollectionsKt.map(children, LocationMapper.INSTANCE::fromJson);
            // An empty child list is treated like null: the node keeps null children, so children
            // [] yields a Location whose locations stay null. Otherwise copy keeps every other
            // field and swaps in the mapped list.
            if (!mapped.isEmpty()) {
                return location.copy(location.getId(), location.getUuid(), location.getName(), location.getType(), mapped);
            }
        }
        
        return location;
    }

    @Override
    public LocationJson toJson(final Location entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        
        // A null child list stays null here, so a node decoded from an empty list is encoded back
        // with null children, not [].
        return new LocationJson(
                entity.getId(),
                entity.getUuid(),
                entity.getName(),
                entity.getType(),
                entity.getLocations() != null
                        ? CollectionsKt.map(entity.getLocations(), LocationMapper.INSTANCE::toJson)
                        : null
        );
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The unchecked cast lets each caller infer T as RuntimeException, so no throws clause is
        // needed; the method never returns normally, which is why callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}
