/*
 * Reads and writes GetMyReservationResponseJson with Moshi's streaming API. The one "reservation"
 * key is delegated to the ReservationJson adapter; fromJson requires it to be present and
 * non-null, and toJson writes it back.
 */
package com.mitanix.component_reservation.data.json.response

import com.mitanix.component_reservation.data.json.entity.ReservationJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetMyReservationResponseJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetMyReservationResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reservation")

  private val reservationAdapter: JsonAdapter<ReservationJson> =
      moshi.adapter(ReservationJson::class.java, emptySet(), "reservation")

  override fun fromJson(reader: JsonReader): GetMyReservationResponseJson {
    var reservation: ReservationJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws JsonDataException via unexpectedNull, naming the property
        // and the reader's path.
        0 -> reservation = reservationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reservation", "reservation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped name first, then value, because selectName leaves the name
          // unread when it returns -1.
          reader.skipValue()
        }
      }
    }
    // Required-field checks run only after endObject, so a duplicate key simply overwrites the
    // earlier value.
    reader.endObject()
    return GetMyReservationResponseJson(
        reservation = reservation ?: throw Util.missingProperty("reservation", "reservation",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetMyReservationResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservation")
    reservationAdapter.toJson(writer, value_.reservation)
    writer.endObject()
  }

  /**
   * 50 = 21 + 28 + 1 characters appended below.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("GetMyReservationResponseJson").append(')') }
}
