/*
 * Converts a parsed add-on field, together with the tree of nested fields and options under it,
 * into a ReservationAddOnField entity. mapFieldToEntity recurses into child fields, stamping each
 * child with its parent's id before mapping it, and hands each option to AddOnOptionMapper. decode
 * and encode are untyped Codec entry points that cast their argument and delegate. The fallback id
 * generator is static, so every call through the shared instance draws from the same sequence.
 */
package app.reservation.mapping;

import kotlin.NotImplementedError;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.random.Random;
import kotlin.random.RandomKt;

import access.timing.UtilsKt;

import app.reservation2.FieldType;
import app.reservation2.ReservationAddOnField;

import codec.Codec;

import com.mitanix.component_reservation.data.json.entity.ReservationAddOnFieldJson;
import com.mitanix.component_reservation.data.json.entity.ReservationAddOnOptionJson;

import java.util.ArrayList;
import java.util.List;

public final class AddOnFieldMapper implements Codec {
    public static final AddOnFieldMapper INSTANCE = new AddOnFieldMapper();
    // Supplies ids for fields that come without one
    private static final Random fallbackId;

    private AddOnFieldMapper() {
    }

    static {
        // The fixed seed makes the sequence of fallback ids the same on every run of the process.
        fallbackId = RandomKt.Random(568);
    }

    public ReservationAddOnField mapFieldToEntity(ReservationAddOnFieldJson reservationAddOnFieldJson) {
        Intrinsics.checkNotNullParameter(reservationAddOnFieldJson, "json");
        Integer id = reservationAddOnFieldJson.getId();
        // The id is settled before children are mapped because each child records it as its
        // parentId; a missing id draws the next random int, which may be any int, negative
        // included.
        int fieldId = id != null ? id.intValue() : fallbackId.nextInt();
        List<ReservationAddOnFieldJson> fields = reservationAddOnFieldJson.getFields();
        ArrayList childFields = null;
        if (fields != null) {
            Iterable<ReservationAddOnFieldJson> iterable = fields;
            // collectionSizeOrDefault presizes to the list's size, or to 10 for an iterable that
            // is not a collection.
            ArrayList mappedChildren = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (ReservationAddOnFieldJson field : iterable) {
                // Mutates the JSON child so that its own mapping call reads this id back through
                // getParentId. A null fields list stays null in the entity rather than becoming
                // empty.
                field.setParentId(fieldId);
                mappedChildren.add(INSTANCE.mapFieldToEntity(field));
            }
            childFields = mappedChildren;
        }
        Long max = reservationAddOnFieldJson.getMax();
        Long min = reservationAddOnFieldJson.getMin();
        List<ReservationAddOnOptionJson> options = reservationAddOnFieldJson.getOptions();
        ArrayList optionEntities = null;
        if (options != null) {
            Iterable<ReservationAddOnOptionJson> optionIterable = options;
            ArrayList mappedOptions = new ArrayList(CollectionsKt.collectionSizeOrDefault(optionIterable, 10));
            for (ReservationAddOnOptionJson option : optionIterable) {
                mappedOptions.add(AddOnOptionMapper.INSTANCE.mapOptionToEntity(option));
            }
            optionEntities = mappedOptions;
        }
        Boolean required = reservationAddOnFieldJson.getRequired();
        // Looks up the FieldType constant by the JSON type name; the third argument is left to the
        // helper's default, which decides the result for an unknown or null name.
        FieldType fieldType = (FieldType) UtilsKt.findEnumByName$default(Reflection.getOrCreateKotlinClass(FieldType.class), reservationAddOnFieldJson.getType(), null, 2, null);
        String label = reservationAddOnFieldJson.getLabel();
        Integer parentId = reservationAddOnFieldJson.getParentId();
        Object value = reservationAddOnFieldJson.getValue();
        return new ReservationAddOnField(childFields, fieldId, max, min, optionEntities, required, fieldType, label, parentId, value);
    }

    public ReservationAddOnFieldJson mapEntityToJson(ReservationAddOnField reservationAddOnField) {
        Intrinsics.checkNotNullParameter(reservationAddOnField, "entity");
        throw new NotImplementedError();
    }

    @Override // codec.Codec
    public Object decode(Object obj) {
        return mapFieldToEntity((ReservationAddOnFieldJson) obj);
    }

    @Override // codec.Codec
    public Object encode(Object obj) {
        return mapEntityToJson((ReservationAddOnField) obj);
    }
}
