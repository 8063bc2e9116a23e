/*
 * Maps a parsed company-or-user reference to a ReservationFrameCompanyOrUser holding its name and
 * uuid. ReservationMapper uses this one mapping for both the company and the user of a
 * reservation, since both arrive in the same JSON shape.
 */
package app.reservation.mapping;

import kotlin.NotImplementedError;

import kotlin.jvm.internal.Intrinsics;

import app.reservation2.ReservationFrameCompanyOrUser;

import codec.Codec;

import com.mitanix.component_reservation.data.json.entity.ReservationFrameCompanyOrUserJson;

public final class FrameCompanyOrUserMapper implements Codec {
    public static final FrameCompanyOrUserMapper INSTANCE = new FrameCompanyOrUserMapper();

    private FrameCompanyOrUserMapper() {
    }

    public ReservationFrameCompanyOrUser mapCompanyOrUserToEntity(ReservationFrameCompanyOrUserJson reservationFrameCompanyOrUserJson) {
        Intrinsics.checkNotNullParameter(reservationFrameCompanyOrUserJson, "json");
        // Argument order is name, then uuid; both are copied without defaults.
        return new ReservationFrameCompanyOrUser(reservationFrameCompanyOrUserJson.getName(), reservationFrameCompanyOrUserJson.getUuid());
    }

    public ReservationFrameCompanyOrUserJson mapEntityToJson(ReservationFrameCompanyOrUser reservationFrameCompanyOrUser) {
        Intrinsics.checkNotNullParameter(reservationFrameCompanyOrUser, "entity");
        throw new NotImplementedError();
    }

    @Override // codec.Codec
    public Object decode(Object obj) {
        return mapCompanyOrUserToEntity((ReservationFrameCompanyOrUserJson) obj);
    }

    @Override // codec.Codec
    public Object encode(Object obj) {
        return mapEntityToJson((ReservationFrameCompanyOrUser) obj);
    }
}
