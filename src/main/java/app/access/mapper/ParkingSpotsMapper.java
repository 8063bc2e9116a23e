/*
 * Maps the parking spot counts (free, occupied, reserved, pool free and total) from their JSON
 * entity into the domain ParkingSpots. decode casts its argument to ParkingSpotsJson and calls
 * fromJson.
 */
package app.access.mapper;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

import app.model2.ParkingSpots;

import codec.Codec;

import com.mitanix.component_access.data.json.entity.ParkingSpotsJson;

public final class ParkingSpotsMapper implements Codec {
    public static final ParkingSpotsMapper instance = new ParkingSpotsMapper();

    private ParkingSpotsMapper() {
    }

    @Override
    public Object encode(Object o) {
      return toJson((ParkingSpots) o);
    }

    @Override
    public Object decode(Object o) {
      return  fromJson((ParkingSpotsJson)o);
    }
    public ParkingSpots fromJson(ParkingSpotsJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        Long free = json.getFree();
        Long occupied = json.getOccupied();
        Long reserved = json.getReserved();
        Long pool_free = json.getPool_free();
        Long total = json.getTotal();
        // The five nullable Long counts are passed in the constructor's positional order with no
        // defaults, so an absent count stays null.
        return new ParkingSpots(free,occupied,reserved,pool_free,total);
    }


    public ParkingSpotsJson toJson(ParkingSpots entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }
}
