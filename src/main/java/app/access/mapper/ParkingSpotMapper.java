/*
 * Converts a parking spot between its JSON entity and the domain ParkingSpot. It copies eleven
 * values in the same constructor order in both directions. All but one are strings or booleans
 * copied as they are; the nested location is the one value converted, through LocationMapper.
 * ParkingReservationMapper calls this mapper for the spot inside each reservation.
 */
package app.access.mapper;

import kotlin.jvm.internal.Intrinsics;

import app.mapper.LocationMapper;
import app.model2.ParkingSpot;

import codec.Codec;

import com.mitanix.baseapp.data.json.entity.LocationJson;
import com.mitanix.baseapp.domain.entity.Location;
import com.mitanix.component_access.data.json.entity.ParkingSpotJson;

public final class ParkingSpotMapper implements Codec {
    public static final ParkingSpotMapper instance = new ParkingSpotMapper();

    private ParkingSpotMapper() {
    }

    @Override
    public Object encode(Object o) {
       return toJson((ParkingSpot) o);
    }

    @Override
    public Object decode(Object o) {
        return fromJson((ParkingSpotJson)o);
    }

    public ParkingSpot fromJson(ParkingSpotJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        String uuid = json.getUuid();
        String companyUuid = json.getCompany_uuid();
        String locationUuid = json.getLocation_uuid();
        String number = json.getNumber();
        // occupied and is_public are held in primitive boolean locals, so the ParkingSpot built
        // here always gets a true or false for them.
        boolean occupied = json.getOccupied();
        boolean isPublic = json.is_public();
        String status = json.getStatus();
        String label = json.getLabel();
        String type = json.getType();
        String licensePlate = json.getLicense_plate();
        Location location;
        LocationJson locationJson = json.getLocation();
         // The location is optional and is converted only when present. toJson applies the same
         // guard, so a missing location stays null in both directions.
         location = locationJson != null ? LocationMapper.INSTANCE.fromJson(locationJson) : null;
        return new ParkingSpot(uuid,companyUuid,locationUuid,number,occupied,isPublic,status,label,type,licensePlate,location);
    }

    public ParkingSpotJson toJson(ParkingSpot entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        String uuid = entity.getUuid();
        String companyUuid = entity.getCompanyUuid();
        String locationUuid = entity.getLocationUuid();
        String number = entity.getNumber();
        boolean occupied = entity.isOccupied();
        boolean isPublic = entity.isPublic();
        String status = entity.getStatus();
        String label = entity.getLabel();
        String type = entity.getType();
        String licensePlate = entity.getLicensePlate();
        LocationJson locationJson;
        Location location = entity.getLocation();
        // This mirrors the decode side: LocationMapper.INSTANCE is called only for a non-null
        // location.
        locationJson = location != null ? LocationMapper.INSTANCE.toJson(location) : null;
        ParkingSpotJson parkingSpotJson = new ParkingSpotJson(uuid,companyUuid,locationUuid,number,occupied,isPublic,status,label,type,licensePlate,locationJson);
        return parkingSpotJson;
    }
}
