/*
 * Copies the two fields of a destination system, its connection identifier and its id, between the
 * domain DestinationSystem and its JSON entity. Both directions reject a null argument, which is
 * why AccessRoleMapper checks for null before calling in.
 */
package app.access.mapper;

import kotlin.jvm.internal.Intrinsics;

import app.model2.DestinationSystem;

import codec.Codec;

import com.mitanix.component_access.data.json.entity.DestinationSystemJson;

public final class DestinationSystemMapper implements Codec {
    public static final DestinationSystemMapper instance = new DestinationSystemMapper();

    private DestinationSystemMapper() {
    }

    @Override
    public Object encode(Object o) {
       return toJson((DestinationSystem)o);
    }

    @Override
    public Object decode(Object o) {
       return  fromJson((DestinationSystemJson)o);
    }


    public DestinationSystemJson toJson(DestinationSystem entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        String connectionIdentifier = entity.getConnectionIdentifier();
        String id = entity.getId();
        return new DestinationSystemJson(connectionIdentifier,id);
    }


    public DestinationSystem fromJson(DestinationSystemJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        // The JSON name connection_identifier maps to connectionIdentifier, and both constructors
        // take it before the id.
        String connectionIdentifier = json.getConnection_identifier();
        String id = json.getId();
        return new DestinationSystem(connectionIdentifier,id);
    }
}
