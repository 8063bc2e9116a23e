/*
 * Converts a site between its JSON and domain forms, copying its id and name and turning the
 * default flag into a plain boolean.
 */
package app.mapper;

import codec.Codec;

import com.mitanix.baseapp.data.json.entity.SiteJson;
import com.mitanix.baseapp.domain.entity.Site;

import kotlin.jvm.internal.Intrinsics;

public final class SiteMapper implements Codec<Site, SiteJson> {

    public static final SiteMapper INSTANCE = new SiteMapper();

    private SiteMapper() {
        // Empty constructor
    }

    @Override
    public Site fromJson(final SiteJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        
        return new Site(
                json.getId(),
                json.getName(),
                Intrinsics.areEqual(json.is_default(), Boolean.TRUE),
                null,
                null
        );
    }

    @Override
    public SiteJson toJson(final Site entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        
        return new SiteJson(
                entity.getId(),
                entity.getName(),
                entity.isDefault()
        );
    }
}
