/*
 * Passes badge data through unchanged in both directions. The JSON response type also serves as
 * the domain form, so each method only rejects null and returns the object it was given.
 */
package app.access.mapper;

import kotlin.jvm.internal.Intrinsics;

import codec.Codec;

import com.mitanix.library_access.data.json.response.BadgeDataJson;

public final class BadgeDataMapper implements Codec {
    public static final BadgeDataMapper instance = new BadgeDataMapper();

    private BadgeDataMapper() {
    }

    @Override
    public Object encode(Object o) {
      return toJson((BadgeDataJson) o);
    }

    @Override
    public Object decode(Object o) {
       return fromJson((BadgeDataJson)o);
    }

    public BadgeDataJson fromJson(BadgeDataJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        return json;
    }


    public BadgeDataJson toJson(BadgeDataJson entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        return entity;
    }
}
