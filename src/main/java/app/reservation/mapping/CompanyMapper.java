/*
 * Maps a parsed reservation company to a ReservationCompany holding its id and name; ProductMapper
 * uses it for the optional company of a product.
 */
package app.reservation.mapping;

import kotlin.NotImplementedError;

import kotlin.jvm.internal.Intrinsics;

import app.reservation2.ReservationCompany;

import codec.Codec;

import com.mitanix.component_reservation.data.json.entity.ReservationCompanyJson;

public final class CompanyMapper implements Codec {
    public static final CompanyMapper INSTANCE = new CompanyMapper();

    private CompanyMapper() {
    }

    public ReservationCompany mapCompanyToEntity(ReservationCompanyJson reservationCompanyJson) {
        Intrinsics.checkNotNullParameter(reservationCompanyJson, "json");
        // Id and name are copied as read, with no defaults or validation.
        return new ReservationCompany(reservationCompanyJson.getId(), reservationCompanyJson.getName());
    }

    public ReservationCompanyJson mapEntityToJson(ReservationCompany reservationCompany) {
        Intrinsics.checkNotNullParameter(reservationCompany, "entity");
        throw new NotImplementedError();
    }

    @Override // codec.Codec
    public Object decode(Object obj) {
        return mapCompanyToEntity((ReservationCompanyJson) obj);
    }

    @Override // codec.Codec
    public Object encode(Object obj) {
        return mapEntityToJson((ReservationCompany) obj);
    }
}
