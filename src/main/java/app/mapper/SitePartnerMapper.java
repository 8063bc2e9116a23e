/*
 * Copies a site partner's dark logo, light logo, name and URL field by field between the JSON and
 * domain forms, with no null checks or conversion. SiteDetailMapper calls it for the partner of a
 * site detail.
 */
package app.mapper;

import codec.Codec;

import com.mitanix.baseapp.data.json.entity.SitePartnerJson;
import com.mitanix.baseapp.domain.entity.SitePartner;

import kotlin.jvm.internal.Intrinsics;

public final class SitePartnerMapper implements Codec<SitePartner, SitePartnerJson> {

    public static final SitePartnerMapper INSTANCE = new SitePartnerMapper();

    private SitePartnerMapper() {
        // Empty constructor
    }

    @Override
    public SitePartner fromJson(final SitePartnerJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        
        // Values are passed by position in the order dark logo, light logo, name, URL, so
        // reordering them changes which field each value lands in.
        return new SitePartner(
                json.getDarkLogo(),
                json.getLightLogo(),
                json.getName(),
                json.getUrl()
        );
    }

    @Override
    public SitePartnerJson toJson(final SitePartner entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        
        return new SitePartnerJson(
                entity.getDarkLogo(),
                entity.getLightLogo(),
                entity.getName(),
                entity.getUrl()
        );
    }
}
