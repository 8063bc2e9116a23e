/*
 * Parses a reservation from a JSON string into ReservationJson with Moshi and serializes it back,
 * while decode and encode cast their argument and delegate to these two methods.
 */
package app.reservation.mapping;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Moshi;

import codec.Codec;

import com.mitanix.component_reservation.data.json.entity.ReservationJson;

public final class ReservationJsonMapper implements Codec {
    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased at runtime, so the original throwable passes through unchanged
        // and callers have no checked exception to declare or catch.
        throw (T) th;
    }

    public static final ReservationJsonMapper INSTANCE = new ReservationJsonMapper();

    private ReservationJsonMapper() {
    }

    public ReservationJson parseReservation(String json) {
        try {
            Intrinsics.checkNotNullParameter(json, "json");
            // A fresh Moshi instance and adapter are built on each call; fromJson returns null for
            // the JSON literal null, which the next lines turn into an error.
            ReservationJson reservationJson = (ReservationJson) new Moshi.Builder().build().adapter(ReservationJson.class).fromJson(json);
            if (reservationJson != null) {
                return reservationJson;
            }
            throw new Throwable("reservation from json is null");
        } catch (Throwable th) {
            // Everything thrown in the try, including Moshi's parse errors and the null-result
            // error, is rethrown as is rather than wrapped.
            throw rethrow(th);
        }
    }

    public String serializeReservation(ReservationJson reservationJson) {
        Intrinsics.checkNotNullParameter(reservationJson, "entity");
        String json = new Moshi.Builder().build().adapter(ReservationJson.class).toJson(reservationJson);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }

    @Override // codec.Codec
    public Object decode(Object obj) {
        return parseReservation((String) obj);
    }

    @Override // codec.Codec
    public Object encode(Object obj) {
        return serializeReservation((ReservationJson) obj);
    }
}
