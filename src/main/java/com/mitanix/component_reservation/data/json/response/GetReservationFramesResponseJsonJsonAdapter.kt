/*
 * Reads and writes GetReservationFramesResponseJson with Moshi's streaming API, passing the
 * "reservations_frames" array to a List<ReservationFrameJson> adapter. Because the field is
 * nullable, fromJson has no required-field checks and accepts an empty object, yielding a null
 * list.
 */
package com.mitanix.component_reservation.data.json.response

import com.mitanix.component_reservation.data.json.entity.ReservationFrameJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetReservationFramesResponseJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetReservationFramesResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reservations_frames")

  /**
   * Built from a parameterized List type so each element is decoded as ReservationFrameJson.
   */
  private val reservationsFramesAdapter: JsonAdapter<List<ReservationFrameJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReservationFrameJson::class.java),
      emptySet(), "reservations_frames")

  override fun fromJson(reader: JsonReader): GetReservationFramesResponseJson {
    var reservationsFrames: List<ReservationFrameJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is kept as null, the same result as an absent key.
        0 -> reservationsFrames = reservationsFramesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetReservationFramesResponseJson(
        reservations_frames = reservationsFrames
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetReservationFramesResponseJson?) {
    if (value_ == null) {
      // Thrown only for a null response object itself; wrapping with nullSafe() handles that case
      // instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservations_frames")
    reservationsFramesAdapter.toJson(writer, value_.reservations_frames)
    writer.endObject()
  }

  /**
   * 54 = 21 + 32 + 1 characters appended below.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("GetReservationFramesResponseJson").append(')') }
}
