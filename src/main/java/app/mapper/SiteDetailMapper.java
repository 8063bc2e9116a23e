/*
 * Converts a site's detail record, made up of an optional partner and a timezone, between its JSON
 * and domain forms. The partner goes through SitePartnerMapper in both directions.
 */
package app.mapper;

import codec.Codec;

import com.mitanix.baseapp.data.json.entity.SiteDetailJson;
import com.mitanix.baseapp.domain.entity.SiteDetail;

import kotlin.jvm.internal.Intrinsics;

public final class SiteDetailMapper implements Codec<SiteDetail, SiteDetailJson> {

    public static final SiteDetailMapper INSTANCE = new SiteDetailMapper();

    private SiteDetailMapper() {
        // Empty constructor
    }

    @Override
    public SiteDetail fromJson(final SiteDetailJson json) {
        Intrinsics.checkNotNullParameter(json, "json");

        // A null partner is passed on as null and not sent to SitePartnerMapper, whose parameter
        // check would reject it. The timezone is copied unchanged.
        return new SiteDetail(
                json.getPartner() != null ? SitePartnerMapper.INSTANCE.fromJson(json.getPartner()) : null,
                json.getTimezone()
        );
    }

    @Override
    public SiteDetailJson toJson(final SiteDetail entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");

        // Same null guard in the encoding direction, so a detail with no partner encodes with a
        // null partner.
        return new SiteDetailJson(
                entity.getPartner() != null ? SitePartnerMapper.INSTANCE.toJson(entity.getPartner()) : null,
                entity.getTimezone()
        );
    }
}
