/*
 * Maps a parsed add-on option to a ReservationAddOnOption by copying its id and label;
 * AddOnFieldMapper calls it once for each option of a field.
 */
package app.reservation.mapping;

import kotlin.NotImplementedError;

import kotlin.jvm.internal.Intrinsics;

import app.reservation2.ReservationAddOnOption;

import codec.Codec;

import com.mitanix.component_reservation.data.json.entity.ReservationAddOnOptionJson;

public final class AddOnOptionMapper implements Codec {
    public static final AddOnOptionMapper INSTANCE = new AddOnOptionMapper();

    private AddOnOptionMapper() {
    }

    public ReservationAddOnOption mapOptionToEntity(ReservationAddOnOptionJson reservationAddOnOptionJson) {
        Intrinsics.checkNotNullParameter(reservationAddOnOptionJson, "json");
        // Both values are copied as read, with no defaults or checks applied.
        return new ReservationAddOnOption(reservationAddOnOptionJson.getId(), reservationAddOnOptionJson.getLabel());
    }

    public ReservationAddOnOptionJson mapEntityToJson(ReservationAddOnOption reservationAddOnOption) {
        Intrinsics.checkNotNullParameter(reservationAddOnOption, "entity");
        throw new NotImplementedError();
    }

    @Override // codec.Codec
    public Object decode(Object obj) {
        return mapOptionToEntity((ReservationAddOnOptionJson) obj);
    }

    @Override // codec.Codec
    public Object encode(Object obj) {
        return mapEntityToJson((ReservationAddOnOption) obj);
    }
}
