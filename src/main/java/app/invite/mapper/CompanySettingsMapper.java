/*
 * Singleton Codec that turns a CompanySettingsAllAsVipsJson into a CompanySettingsEntity by
 * copying its module, key and value, in that order. encode and decode cast their Object argument
 * to the concrete type and forward it to toJson and toEntity.
 */
package app.invite.mapper;

import kotlin.jvm.internal.Intrinsics;

import model.CompanySettingsEntity;
import kotlin.NotImplementedError;

import codec.Codec;

import com.mitanix.component_invite.data.json.entity.CompanySettingsAllAsVipsJson;

public final class CompanySettingsMapper implements Codec {
    public static final CompanySettingsMapper INSTANCE = new CompanySettingsMapper();

    private CompanySettingsMapper() {

    }

    @Override
    public Object encode(Object param1) {
        return toJson((CompanySettingsEntity) param1);
    }

    @Override
    public Object decode(Object param1) {
        // An argument of another type fails here with ClassCastException; a null passes the cast
        // and then fails the not-null check in toEntity with NullPointerException.
        return toEntity((CompanySettingsAllAsVipsJson)param1);
    }

    public CompanySettingsEntity toEntity(CompanySettingsAllAsVipsJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        return new CompanySettingsEntity(json.getModule(), json.getKey(), json.getValue());
    }

    public CompanySettingsAllAsVipsJson toJson(CompanySettingsEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }
}
