/*
 * Reads and writes CreateReservationResponseJson with Moshi's streaming API. fromJson matches keys
 * against options, passes the "reservation" value to the nested ReservationJson adapter, and
 * builds the object after the closing brace. toJson writes that single key back.
 */
package com.mitanix.component_reservation.data.json.response

import com.mitanix.component_reservation.data.json.entity.ReservationJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateReservationResponseJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateReservationResponseJson>() {
  /**
   * selectName returns 0 for "reservation" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reservation")

  private val reservationAdapter: JsonAdapter<ReservationJson> =
      moshi.adapter(ReservationJson::class.java, emptySet(), "reservation")

  override fun fromJson(reader: JsonReader): CreateReservationResponseJson {
    var reservation: ReservationJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> reservation = reservationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reservation", "reservation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unknown name unread, so skipName must run before skipValue.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws via missingProperty, and an explicit null already threw inside the
    // loop; a repeated key keeps its last value.
    return CreateReservationResponseJson(
        reservation = reservation ?: throw Util.missingProperty("reservation", "reservation",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateReservationResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservation")
    reservationAdapter.toJson(writer, value_.reservation)
    writer.endObject()
  }

  /**
   * Capacity 51 is the 21 + 29 + 1 characters of the three appended parts.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CreateReservationResponseJson").append(')') }
}
