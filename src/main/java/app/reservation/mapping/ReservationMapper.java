/*
 * Builds a Reservation entity from parsed reservation data, converting its start and end strings
 * to DateTime and delegating nested parts: frames to ReservationFrameMapper, the product to
 * ProductMapper, company and user to FrameCompanyOrUserMapper, and add-on fields to
 * AddOnFieldMapper. Frames map their own reservations back through this class, so nested data
 * recurses between the two mappers. Optional pieces stay null when absent.
 */
package app.reservation.mapping;

import kotlin.NotImplementedError;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.reservation2.Reservation;
import app.reservation2.ReservationFrameCompanyOrUser;
import app.reservation2.ReservationProduct;

import app.work.DateTimeUtils;

import codec.Codec;

import com.mitanix.component_reservation.data.json.entity.ReservationAddOnFieldJson;
import com.mitanix.component_reservation.data.json.entity.ReservationFrameCompanyOrUserJson;
import com.mitanix.component_reservation.data.json.entity.ReservationFrameJson;
import com.mitanix.component_reservation.data.json.entity.ReservationJson;
import com.mitanix.component_reservation.data.json.entity.ReservationProductJson;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public final class ReservationMapper implements Codec {
    public static final ReservationMapper INSTANCE = new ReservationMapper();

    private ReservationMapper() {
    }

    public Reservation mapReservationToEntity(ReservationJson reservationJson) {
        Intrinsics.checkNotNullParameter(reservationJson, "json");
        // Start and end strings go through the same offset-aware parser that frame times use.
        DateTime dateFrom = DateTimeUtils.parseWithOffset(reservationJson.getDate_from());
        long id = reservationJson.getId();
        // The frames list is iterated without a null check, unlike fields below, so the JSON must
        // always carry it; an empty list gives an empty entity list.
        Iterable<ReservationFrameJson> reservations_frames = reservationJson.getReservations_frames();
        ArrayList frameEntities = new ArrayList(CollectionsKt.collectionSizeOrDefault(reservations_frames, 10));
        for (ReservationFrameJson reservationFrameJson : reservations_frames) {
            frameEntities.add(ReservationFrameMapper.INSTANCE.mapFrameToEntity(reservationFrameJson));
        }
        ReservationProductJson reservations_product = reservationJson.getReservations_product();
        ReservationProduct product = reservations_product != null ? ProductMapper.INSTANCE.mapProductToEntity(reservations_product) : null;
        DateTime dateTo = DateTimeUtils.parseWithOffset(reservationJson.getDate_to());
        ReservationFrameCompanyOrUserJson company = reservationJson.getCompany();
        // Company and user share one mapper and one JSON shape; each is null in the entity when
        // missing.
        ReservationFrameCompanyOrUser companyEntity = company != null ? FrameCompanyOrUserMapper.INSTANCE.mapCompanyOrUserToEntity(company) : null;
        ReservationFrameCompanyOrUserJson user = reservationJson.getUser();
        ReservationFrameCompanyOrUser userEntity = user != null ? FrameCompanyOrUserMapper.INSTANCE.mapCompanyOrUserToEntity(user) : null;
        List<ReservationAddOnFieldJson> fields = reservationJson.getFields();
        // A null fields list stays null, while an empty one maps to an empty list.
        ArrayList fieldEntities = null;
        if (fields != null) {
            Iterable<ReservationAddOnFieldJson> iterable = fields;
            ArrayList mappedFields = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (ReservationAddOnFieldJson reservationAddOnFieldJson : iterable) {
                mappedFields.add(AddOnFieldMapper.INSTANCE.mapFieldToEntity(reservationAddOnFieldJson));
            }
            fieldEntities = mappedFields;
        }
        // Arguments follow the entity constructor's order, with dateTo placed after product rather
        // than next to dateFrom.
        return new Reservation(dateFrom, id, frameEntities, product, dateTo, companyEntity, userEntity, fieldEntities);
    }

    public ReservationJson mapEntityToJson(Reservation reservation) {
        Intrinsics.checkNotNullParameter(reservation, "entity");
        throw new NotImplementedError();
    }

    @Override // codec.Codec
    public Object decode(Object obj) {
        return mapReservationToEntity((ReservationJson) obj);
    }

    @Override // codec.Codec
    public Object encode(Object obj) {
        return mapEntityToJson((Reservation) obj);
    }
}
