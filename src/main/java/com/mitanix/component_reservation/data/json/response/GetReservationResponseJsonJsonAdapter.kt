/*
 * Reads and writes GetReservationResponseJson with Moshi, handing the nested reservations_product
 * object to the adapter Moshi supplies for ReservationProductJson. fromJson walks the keys once,
 * matches each by its index in options and skips unknown ones. toJson rejects a null instance and
 * writes exactly one key.
 */
package com.mitanix.component_reservation.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.mitanix.component_reservation.data.json.entity.ReservationProductJson
import com.squareup.moshi.internal.Util

class GetReservationResponseJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetReservationResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reservations_product")

  private val reservationsProductAdapter: JsonAdapter<ReservationProductJson> =
      moshi.adapter(ReservationProductJson::class.java, emptySet(), "reservations_product")

  public override fun fromJson(reader: JsonReader): GetReservationResponseJson {
    var reservationsProduct: ReservationProductJson? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here fails at once instead of being stored, and a repeated key simply
        // overwrites the earlier value.
        0 -> reservationsProduct = reservationsProductAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reservations_product", "reservations_product", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence can only be known once the whole object is consumed, so the missing-property check
    // comes after endObject.
    return GetReservationResponseJson(
        reservations_product = reservationsProduct ?: throw
            Util.missingProperty("reservations_product", "reservations_product", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: GetReservationResponseJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservations_product")
    reservationsProductAdapter.toJson(writer, value.reservations_product)
    writer.endObject()
  }

  /**
   * 48 is the exact output length: 21 prefix characters, 26 for the class name and 1 parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("GetReservationResponseJson").append(')') }
}
