/*
 * Builds a ReservationProduct entity from parsed product data, delegating nested parts to other
 * mappers: images to ImageMapper, the next available frame to ReservationFrameMapper, the company
 * to CompanyMapper and each add-on field to AddOnFieldMapper. ReservationFrameMapper maps a
 * frame's reservations through ReservationMapper, which maps each reservation's product back
 * through this class, so deeply nested input recurses across all of them. Optional lists and
 * objects stay null when absent, while the three boolean flags are collapsed to primitives with
 * fixed defaults.
 */
package app.reservation.mapping;

import kotlin.NotImplementedError;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import access.timing.UtilsKt;

import app.mapper.ImageMapper;

import app.reservation2.ReservationCompany;
import app.reservation2.ReservationFrameEntity;
import app.reservation2.ReservationProduct;
import app.reservation2.ReservationType;

import codec.Codec;

import com.mitanix.baseapp.data.json.entity.ImageJson;
import com.mitanix.component_reservation.data.json.entity.ReservationAddOnFieldJson;
import com.mitanix.component_reservation.data.json.entity.ReservationCompanyJson;
import com.mitanix.component_reservation.data.json.entity.ReservationFrameJson;
import com.mitanix.component_reservation.data.json.entity.ReservationProductJson;

import java.util.ArrayList;
import java.util.List;

public final class ProductMapper implements Codec {
    public static final ProductMapper INSTANCE = new ProductMapper();

    private ProductMapper() {
    }

    public ReservationProduct mapProductToEntity(ReservationProductJson reservationProductJson) {
        Intrinsics.checkNotNullParameter(reservationProductJson, "json");
        String annotation = reservationProductJson.getAnnotation();
        // getId yields a primitive long, so the id is always present here, unlike most other
        // fields.
        long id = reservationProductJson.getId();
        List<ImageJson> images = reservationProductJson.getImages();
        ArrayList imageEntities = null;
        // A null image list stays null, while an empty one becomes an empty list.
        if (images != null) {
            Iterable<ImageJson> iterable = images;
            ArrayList mappedImages = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (ImageJson image : iterable) {
                mappedImages.add(ImageMapper.INSTANCE.mapToEntity(image));
            }
            imageEntities = mappedImages;
        }
        String location = reservationProductJson.getLocation();
        Integer max_reservation_before = reservationProductJson.getMax_reservation_before();
        String name = reservationProductJson.getName();
        ReservationFrameJson next_available_frame = reservationProductJson.getNext_available_frame();
        // The frame is mapped only when present; otherwise the entity's next frame is null.
        ReservationFrameEntity nextFrame = next_available_frame != null ? ReservationFrameMapper.INSTANCE.mapFrameToEntity(next_available_frame) : null;
        String status = reservationProductJson.getStatus();
        String week_status = reservationProductJson.getWeek_status();
        // The type name is resolved with the helper's default fallback, the same way as add-on
        // field types.
        ReservationType reservationType = (ReservationType) UtilsKt.findEnumByName$default(Reflection.getOrCreateKotlinClass(ReservationType.class), reservationProductJson.getType(), null, 2, null);
        Integer count = reservationProductJson.getCount();
        String time_from = reservationProductJson.getTime_from();
        String time_to = reservationProductJson.getTime_to();
        ReservationCompanyJson company = reservationProductJson.getCompany();
        ReservationCompany reservationCompany = company != null ? CompanyMapper.INSTANCE.mapCompanyToEntity(company) : null;
        // Null and false both become false, here and for is_sensitive below; only an explicit true
        // sets the flag.
        boolean additionalInfoRequired = Intrinsics.areEqual(reservationProductJson.is_additional_info_required(), (Object) true);
        String additional_info_question = reservationProductJson.getAdditional_info_question();
        Boolean is_sensitive = reservationProductJson.is_sensitive();
        // Bookable is the one flag that defaults to true: a missing is_bookable leaves it true,
        // and only an explicit false turns it off.
        boolean bookable = true;
        boolean sensitive = Intrinsics.areEqual(is_sensitive, (Object) true);
        Boolean is_bookable = reservationProductJson.is_bookable();
        if (is_bookable != null) {
            bookable = is_bookable.booleanValue();
        }
        List<ReservationAddOnFieldJson> fields = reservationProductJson.getFields();
        ArrayList fieldEntities = null;
        if (fields != null) {
            Iterable<ReservationAddOnFieldJson> fieldIterable = fields;
            ArrayList mappedFields = new ArrayList(CollectionsKt.collectionSizeOrDefault(fieldIterable, 10));
            for (ReservationAddOnFieldJson reservationAddOnFieldJson : fieldIterable) {
                mappedFields.add(AddOnFieldMapper.INSTANCE.mapFieldToEntity(reservationAddOnFieldJson));
            }
            fieldEntities = mappedFields;
        }
        // Arguments must follow the entity constructor's order exactly; several neighbours share a
        // type (String, Integer, boolean), so a swap would still compile.
        return new ReservationProduct(annotation, id, imageEntities, location, max_reservation_before, name, nextFrame, status, week_status, reservationType, count, time_from, time_to, reservationCompany, additionalInfoRequired, additional_info_question, sensitive, bookable, fieldEntities, reservationProductJson.getProtection_length());
    }

    public ReservationProductJson mapEntityToJson(ReservationProduct reservationProduct) {
        Intrinsics.checkNotNullParameter(reservationProduct, "entity");
        throw new NotImplementedError();
    }

    @Override // codec.Codec
    public Object decode(Object obj) {
        return mapProductToEntity((ReservationProductJson) obj);
    }

    @Override // codec.Codec
    public Object encode(Object obj) {
        return mapEntityToJson((ReservationProduct) obj);
    }
}
