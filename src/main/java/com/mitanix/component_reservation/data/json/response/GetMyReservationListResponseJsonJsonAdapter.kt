/*
 * Reads and writes GetMyReservationListResponseJson with Moshi's streaming API, delegating
 * "paging" to a PagingJson adapter and "reservations" to a List<ReservationJson> adapter built
 * from a parameterized type. fromJson collects both values while scanning keys, then builds the
 * object after endObject. toJson always emits both keys in the same order.
 */
package com.mitanix.component_reservation.data.json.response

import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_reservation.data.json.entity.ReservationJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetMyReservationListResponseJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetMyReservationListResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paging", "reservations")

  private val pagingAdapter: JsonAdapter<PagingJson> =
      moshi.adapter(PagingJson::class.java, emptySet(), "paging")

  /**
   * Types.newParameterizedType keeps the element type, so each array entry is parsed as
   * ReservationJson.
   */
  private val reservationsAdapter: JsonAdapter<List<ReservationJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReservationJson::class.java),
      emptySet(), "reservations")

  override fun fromJson(reader: JsonReader): GetMyReservationListResponseJson {
    var paging: PagingJson? = null
    var reservations: List<ReservationJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> paging = pagingAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paging", "paging", reader)
        // There is no null check here because the property is nullable, so JSON null and an absent
        // key both give null.
        1 -> reservations = reservationsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Only paging is enforced: missing paging throws via missingProperty, while reservations may
    // stay null.
    reader.endObject()
    return GetMyReservationListResponseJson(
        paging = paging ?: throw Util.missingProperty("paging", "paging", reader),
        reservations = reservations
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetMyReservationListResponseJson?) {
    // Callers that need to write a null response must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paging")
    pagingAdapter.toJson(writer, value_.paging)
    writer.name("reservations")
    reservationsAdapter.toJson(writer, value_.reservations)
    writer.endObject()
  }

  /**
   * 54 = 21 + 32 + 1 characters appended below.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("GetMyReservationListResponseJson").append(')') }
}
