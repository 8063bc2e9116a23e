/*
 * A raw Codec whose decode casts its Object argument to the notification JSON and builds a
 * NotificationPermission from it.
 */
package app.profile.mapper;

import app.permission.NotificationPermission;

import codec.Codec;

import com.mitanix.feature_profile.data.json.entity.NotificationPermissionJson;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

/**
 * Decodes one-way only: a notification permission's uuid, name (its title and type) and state; a
 * missing state counts as off. Encoding always throws NotImplementedError.
 */
public final class NotificationPermissionMapper implements Codec {
    public static final NotificationPermissionMapper instance = new NotificationPermissionMapper();

    private NotificationPermissionMapper() {
    }

    @Override
    public Object encode(Object param1) {
        // The null check runs before the throw, so a null argument fails with the null-parameter
        // error instead of NotImplementedError.
        Intrinsics.checkNotNullParameter(param1, "entity");
        throw new NotImplementedError();
    }

    @Override
    public Object decode(Object param1) {
        // An argument of another type fails here with ClassCastException; a null passes the cast
        // and fails on the next line.
        NotificationPermissionJson json = (NotificationPermissionJson) param1;
        Intrinsics.checkNotNullParameter(json, "json");
        // Boolean.TRUE.equals gives true only for true, so false and null both become false.
        return new NotificationPermission(json.getUuid(), json.getName(), Boolean.TRUE.equals(json.getEnabled()), json.getName());
    }
}
