/*
 * Singleton Codec that builds a Reception from a ReceptionJson by copying id, uuid, created_at,
 * updated_at, name and the company-default flag, in that order. decode and encode cast the
 * argument and forward it to toEntity and toJson.
 */
package app.invite.mapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NotImplementedError;

import codec.Codec;

import com.mitanix.component_invite.data.json.entity.ReceptionJson;
import com.mitanix.component_invite.domain.entity.Reception;

public final class ReceptionMapper implements Codec {
    public static final ReceptionMapper INSTANCE = new ReceptionMapper();

    private ReceptionMapper() { }

    @Override
    public Object encode(Object param1) {
        return toJson((Reception)param1);
    }

    @Override
    public Object decode(Object param1) {
        // A non-ReceptionJson argument throws ClassCastException; a null reaches toEntity and
        // fails its not-null check.
        return toEntity((ReceptionJson)param1);
    }

    public Reception toEntity(ReceptionJson json) {
        Intrinsics.checkNotNullParameter(json, "json");

        return new Reception(json.getId(), json.getUuid(), json.getCreated_at(), json.getUpdated_at(), json.getName(), json.is_company_default());
    }

    public ReceptionJson toJson(Reception entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }
}
