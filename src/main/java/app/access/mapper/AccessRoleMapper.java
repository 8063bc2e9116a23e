/*
 * Maps access roles between the domain AccessRole and its JSON entity, field by field and in both
 * directions. The nested destination system is handed to DestinationSystemMapper. The Codec decode
 * and encode methods only cast their argument and call fromJson or toJson.
 */
package app.access.mapper;

import kotlin.jvm.internal.Intrinsics;

import app.model2.AccessRole;
import app.model2.DestinationSystem;

import codec.Codec;

import com.mitanix.component_access.data.json.entity.AccessRoleJson;
import com.mitanix.component_access.data.json.entity.DestinationSystemJson;

import java.util.List;

public final class AccessRoleMapper implements Codec {
    public static final AccessRoleMapper instance = new AccessRoleMapper();

    private AccessRoleMapper() {
    }

    @Override
    public Object decode(Object o) {
       return fromJson((AccessRoleJson) o);
    }

    @Override
    public Object encode(Object o) {
      return  toJson((AccessRole) o);
    }

    public AccessRoleJson toJson(AccessRole entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        String id = entity.getId();
        String name = entity.getName();
        List<String> levels = entity.getLevels();
        String siteId = entity.getSiteId();
        Boolean isDefault = entity.getIsDefault();
        DestinationSystem destinationSystem = entity.getDestinationSystem();
        // The null check is needed because DestinationSystemMapper.toJson rejects a null entity. A
        // role without a destination system becomes an AccessRoleJson whose destination system is
        // null.
        DestinationSystemJson destinationSystemJson = destinationSystem != null ? DestinationSystemMapper.instance.toJson(destinationSystem) : null;
        return new AccessRoleJson(id,name,levels,siteId,isDefault,destinationSystemJson);
    }

    public AccessRole fromJson(AccessRoleJson json){
        Intrinsics.checkNotNullParameter(json, "json");
        String id = json.getId();
        String name = json.getName();
        List<String> levels = json.getLevels();
        // Snake-case JSON names map onto camel-case domain fields: site_id becomes siteId and
        // is_default becomes isDefault. Both constructors take these values in the same positional
        // order.
        String siteId = json.getSite_id();
        Boolean isDefault = json.is_default();
        DestinationSystemJson destinationSystemJson = json.getDestination_system();
        DestinationSystem destinationSystem = destinationSystemJson != null ?
                DestinationSystemMapper.instance.fromJson(destinationSystemJson) : null;
        return new AccessRole(id,name,levels,siteId,isDefault,destinationSystem);
    }


}
