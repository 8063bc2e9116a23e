/*
 * Converts parking reservations between the JSON entity and the domain ParkingReservation. Time
 * strings are parsed into Joda DateTime values and formatted back as full ISO text. Guest state
 * and reservation type strings are resolved to enum constants and written back by name. The nested
 * spot goes through ParkingSpotMapper, and the remaining fields, including the untyped deletedAt
 * and visitorUuid, are copied unchanged.
 */
package app.access.mapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import access.timing.UtilsKt;

import app.model2.ParkingReservation;
import app.model2.ParkingSpot;
import app.model2.PresenceState;
import app.model2.ReservationType;

import app.work.DateTimeUtils;

import codec.Codec;

import com.mitanix.component_access.data.json.entity.ParkingReservationJson;
import com.mitanix.component_access.data.json.entity.ParkingSpotJson;

import org.joda.time.DateTime;

public final class ParkingReservationMapper implements Codec {
    public static final ParkingReservationMapper instance = new ParkingReservationMapper();

    private ParkingReservationMapper() {
    }

    @Override
    public Object encode(Object o) {
       return toJson((ParkingReservation) o);
    }

    @Override
    public Object decode(Object o) {
        return fromJson((ParkingReservationJson)o);
    }

    public ParkingReservation fromJson(ParkingReservationJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        String uuid = json.getUuid();
        String arrivalUuid = json.getArrival_uuid();
        String companyUuid = json.getCompany_uuid();
        Object deletedAt = json.getDeleted_at();
        String employeeUuid = json.getEmployee_uuid();
        String end = json.getEnd();
        // end is optional and is parsed only when present, while start below is parsed without a
        // null check.
        DateTime endTime = end != null ? DateTimeUtils.parseWithOffset(end) : null;
        // The lookup passes UNKNOWN as the fallback constant, and checkNotNull asserts a non-null
        // result before the cast. The same enumValue variable is reused for the reservation type.
        Enum enumValue = UtilsKt.findEnumByName(Reflection.getOrCreateKotlinClass(PresenceState.class), json.getGuest_state(), PresenceState.UNKNOWN);
        Intrinsics.checkNotNull(enumValue);
        PresenceState guestState = (PresenceState)enumValue;
        boolean isVisitor = json.is_visitor();
        String licensePlate = json.getLicense_plate();
        String reservationId = json.getReservation_id();
        enumValue = UtilsKt.findEnumByName(Reflection.getOrCreateKotlinClass(ReservationType.class), json.getReservation_type(), ReservationType.UNKNOWN);
        Intrinsics.checkNotNull(enumValue);
        ReservationType reservationType = (ReservationType)enumValue;
        // The spot has no null guard, and ParkingSpotMapper.fromJson rejects a null argument, so a
        // reservation without a spot fails here.
        ParkingSpot spot = ParkingSpotMapper.instance.fromJson(json.getSpot());
        String spotNumber = json.getSpot_number();
        String spotUuid = json.getSpot_uuid();
        DateTime start = DateTimeUtils.parseWithOffset(json.getStart());
        String userUuid = json.getUser_uuid();
        Object visitorUuid = json.getVisitor_uuid();
        // The final false is a constant for a domain field that the JSON entity does not carry,
        // and toJson writes nothing back for it.
        ParkingReservation reservation = new ParkingReservation(uuid, arrivalUuid, companyUuid, deletedAt, employeeUuid, endTime, guestState, isVisitor, licensePlate, reservationId, reservationType, spot, spotNumber, spotUuid, start, userUuid, visitorUuid, false);

        return reservation;
    }


    public ParkingReservationJson toJson(ParkingReservation entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        String uuid = entity.getUuid();
        String arrivalUuid = entity.getArrivalUuid();
        String companyUuid = entity.getCompanyUuid();
        Object deletedAt = entity.getDeletedAt();
        String employeeUuid = entity.getEmployeeUuid();
        DateTime endTime = entity.getEnd();
        String end = endTime != null ? DateTimeUtils.formatFullIso(endTime) : null;
        // Enums are written with name(), so a guest state that was decoded as UNKNOWN goes back as
        // the string "UNKNOWN" rather than the text first received.
        String name = entity.getGuestState().name();
        boolean isVisitor = entity.isVisitor();
        String licensePlate = entity.getLicensePlate();
        String reservationId = entity.getReservationId();
        String name1;
        name1 = entity.getReservationType().name();
        ParkingSpotJson spot = ParkingSpotMapper.instance.toJson(entity.getSpot());
        String spotNumber = entity.getSpotNumber();
        String spotUuid = entity.getSpotUuid();
        // start is formatted without a null check, unlike end, which matches how it is parsed.
        String start = DateTimeUtils.formatFullIso(entity.getStart());
        String userUuid = entity.getUserUuid();
        Object visitorUuid = entity.getVisitorUuid();
        ParkingReservationJson reservationJson = new ParkingReservationJson(uuid, arrivalUuid, companyUuid, deletedAt, employeeUuid, end, name, isVisitor, licensePlate, reservationId, name1, spot, spotNumber, spotUuid, start, userUuid, visitorUuid);
        return reservationJson;
    }
}
