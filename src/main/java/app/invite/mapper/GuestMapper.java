/*
 * Singleton Codec converting between GuestJson and GuestEntity. decode and encode cast the Object
 * argument and forward it to toEntity and toJson.
 */
package app.invite.mapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import entity.GuestEntity;
import entity.GuestStatus;

import access.timing.UtilsKt;
import codec.Codec;

import com.mitanix.component_invite.data.json.entity.GuestJson;

public final class GuestMapper implements Codec {
    public static final GuestMapper INSTANCE = new GuestMapper();

    private GuestMapper() { }

    @Override
    public Object encode(Object param1) {
        return toJson((GuestEntity) param1);
    }

    @Override
    public Object decode(Object param1) {
        return toEntity((GuestJson)param1);
    }

    public GuestEntity toEntity(GuestJson json) {
        Intrinsics.checkNotNullParameter(json, "json");

        // The status string is resolved against GuestStatus's Kotlin class through
        // findEnumByName$default, where mask 2 leaves its third argument at its default. The
        // seventh constructor argument is always null here. Boolean.TRUE.equals turns a null
        // trusted-path value into false, just as it does false.
        return new GuestEntity(
                json.getId(),
                json.getName(),
                json.getSurname(),
                json.getFullname(),
                json.getEmail(),
                (GuestStatus) UtilsKt.findEnumByName$default(Reflection.getOrCreateKotlinClass(GuestStatus.class), json.getStatus(), null, 2, null),
                null,
                json.getLanguage(),
                Boolean.TRUE.equals(json.is_trusted_path()));
    }


    public GuestJson toJson(GuestEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");

        // Only id, first name, last name, email and the trusted-path flag are carried over; every
        // other GuestJson argument is null.
        return new GuestJson(entity.getId(), entity.getFirstName(), entity.getLastName(), null, entity.getEmail(), null, null,
                entity.isTrustedPath(), null);
    }

}
