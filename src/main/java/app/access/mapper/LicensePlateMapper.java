/*
 * Converts a license plate between its JSON entity and the domain LicensePlate. It copies three
 * values, the plate text, the default flag and the uuid, in the same constructor order in both
 * directions.
 */
package app.access.mapper;

import kotlin.jvm.internal.Intrinsics;

import app.model2.LicensePlate;

import codec.Codec;

import com.mitanix.component_access.data.json.entity.LicensePlateJson;

public final class LicensePlateMapper implements Codec {
    public static final LicensePlateMapper instance = new LicensePlateMapper();

    private LicensePlateMapper() {
    }

    @Override
    public Object encode(Object entity) {
        return toJson((LicensePlate)entity);
    }

    @Override
    public Object decode(Object json) {
        return fromJson((LicensePlateJson)json);
    }
    public LicensePlate fromJson(LicensePlateJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        String licensePlate = json.getLicense_plate();
        // The JSON default flag is read through getDefault and becomes isDefault on the domain
        // side. It stays a nullable Boolean, with no default filled in.
        Boolean isDefault = json.getDefault();
        String uuid =  json.getUuid();
        LicensePlate plate = new LicensePlate(licensePlate, isDefault, uuid);
        return plate;
    }


    public LicensePlateJson toJson(LicensePlate entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        String licensePlate = entity.getLicensePlate();
        Boolean isDefault = entity.getIsDefault();
        String uuid = entity.getUuid();
        LicensePlateJson plateJson = new LicensePlateJson(licensePlate, isDefault, uuid);
        return plateJson;
    }
}
