/*
 * Converts reservation time frames between their JSON form and ReservationFrameEntity in both
 * directions. Times are parsed and formatted by DateTimeUtils, the status passes through the
 * FrameStatus enum by name, and each reservation in a frame is handed to ReservationMapper. Frames
 * reached through a reservation or through a product's next frame arrive here, so mapping recurses
 * with those mappers.
 */
package app.reservation.mapping;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import access.timing.UtilsKt;

import app.reservation2.FrameStatus;
import app.reservation2.Reservation;
import app.reservation2.ReservationFrameEntity;

import app.work.DateTimeUtils;

import codec.Codec;

import com.mitanix.component_reservation.data.json.entity.ReservationFrameJson;
import com.mitanix.component_reservation.data.json.entity.ReservationJson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.joda.time.DateTime;

public final class ReservationFrameMapper implements Codec {
    public static final ReservationFrameMapper INSTANCE = new ReservationFrameMapper();

    private ReservationFrameMapper() {
    }

    public ReservationFrameEntity mapFrameToEntity(ReservationFrameJson reservationFrameJson) {
        Intrinsics.checkNotNullParameter(reservationFrameJson, "json");
        DateTime from = DateTimeUtils.parseWithOffset(reservationFrameJson.getFrom());
        DateTime to = DateTimeUtils.parseWithOffset(reservationFrameJson.getTo());
        // An unknown or null status name falls back to FREE, so a frame is never left without a
        // status; checkNotNull only asserts that the fallback held.
        Enum statusEnum = UtilsKt.findEnumByName(Reflection.getOrCreateKotlinClass(FrameStatus.class), reservationFrameJson.getStatus(), FrameStatus.FREE);
        Intrinsics.checkNotNull(statusEnum);
        FrameStatus frameStatus = (FrameStatus) statusEnum;
        List reservationEntities = null;
        List<ReservationJson> reservations = reservationFrameJson.getReservations();
        if (reservations != null) {
            Iterable<ReservationJson> iterable = reservations;
            Collection mappedReservations = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (ReservationJson reservation : iterable) {
                mappedReservations.add(ReservationMapper.INSTANCE.mapReservationToEntity(reservation));
            }
            // toMutableList copies the mapped reservations into a mutable list, while a null
            // reservations list stays null instead of becoming empty.
            reservationEntities = CollectionsKt.toMutableList(mappedReservations);
        }
        return new ReservationFrameEntity(from, to, frameStatus, reservationEntities);
    }

    public ReservationFrameJson mapEntityToJson(ReservationFrameEntity reservationFrameEntity) {
        Intrinsics.checkNotNullParameter(reservationFrameEntity, "entity");
        // Start and end are written as full ISO strings through DateTimeUtils.
        String from = DateTimeUtils.formatFullIso(reservationFrameEntity.getStart());
        String to = DateTimeUtils.formatFullIso(reservationFrameEntity.getEnd());
        // Writes the enum constant's name, the same form findEnumByName matches on when decoding,
        // so the status survives a round trip.
        String name = reservationFrameEntity.getStatus().name();
        ArrayList<ReservationJson> reservationJsons = null;
        List<Reservation> reservations = reservationFrameEntity.getReservations();
        if (reservations != null) {
            Iterable<Reservation> iterable = reservations;
            ArrayList<ReservationJson> mappedReservations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Reservation reservation : iterable) {
                mappedReservations.add(ReservationMapper.INSTANCE.mapEntityToJson(reservation));
            }
            reservationJsons = mappedReservations;
        }
        return new ReservationFrameJson(from, to, name, reservationJsons);
    }

    @Override // codec.Codec
    public Object decode(Object obj) {
        return mapFrameToEntity((ReservationFrameJson) obj);
    }

    @Override // codec.Codec
    public Object encode(Object obj) {
        return mapEntityToJson((ReservationFrameEntity) obj);
    }
}
