/*
 * Converts access card types between JSON text and the AccessCardType hierarchy through one Moshi
 * adapter built once when the class loads. The adapter reads the "type" label to choose among four
 * registered subtypes and writes that label back when encoding. decode and encode cast their
 * Object argument to a String or an AccessCardType and call fromJson or toJson2.
 */
package app.access.mapper;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

import codec.Codec;

import com.mitanix.component_access.domain.entity.AccessCardType;

public final class AccessCardTypeMapper implements Codec {
    public static final AccessCardTypeMapper instance = new AccessCardTypeMapper();
    private static final Moshi factory;
    private static final JsonAdapter adapter;
    public static final int size;

    private AccessCardTypeMapper() {
    }

    static {
        // Each withSubtype call ties a label to a class, so {"type":"parking"} decodes to
        // AccessCardType.Parking.
        Moshi moshi = (new Moshi.Builder()).add(PolymorphicJsonAdapterFactory.of(AccessCardType.class, "type").withSubtype(AccessCardType.Wallet.class, "wallet").withSubtype(AccessCardType.Virtual.class, "virtual").withSubtype(AccessCardType.Plastic.class, "plastic").withSubtype(AccessCardType.Parking.class, "parking")).build();
        Intrinsics.checkNotNullExpressionValue(moshi, "build(...)");
        factory = moshi;
        adapter = factory.adapter(AccessCardType.class);
        size = 8;
    }

    @Override
    public Object decode(Object value) {
        String json = (String) value;
        return this.fromJson(json);
    }


    @Override
    public Object encode(Object value) {
        return toJson2((AccessCardType) value);
    }


    public AccessCardType fromJson(String json) {
        Intrinsics.checkNotNullParameter(json, "json");
        AccessCardType type;
        try {
            type = (AccessCardType)adapter.fromJson(json);
        } catch (java.io.IOException e) {
            throw new IllegalArgumentException("Cannot parse AccessCardType from: " + json, e);
        }
        // A JSON literal null makes the adapter return null, and that is rejected here like
        // malformed input, so callers never receive null.
        if (type == null) {
            throw new IllegalArgumentException("Cannot parse AccessCardType from: " + json);
        } else {
            return type;
        }
    }


    public String toJson2(AccessCardType entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        String json = adapter.toJson(entity);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }
}
