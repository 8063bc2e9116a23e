/*
 * Reads and writes GetReservationProductListResponseJson with Moshi's streaming API, delegating
 * "paging" to a PagingJson adapter and "reservations_products" to a List<ReservationProductJson>
 * adapter. Both keys are mandatory: fromJson rejects a JSON null inside the loop and an absent key
 * after endObject, so a returned object always has both values. toJson writes both keys in that
 * order.
 */
package com.mitanix.component_reservation.data.json.response

import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_reservation.data.json.entity.ReservationProductJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetReservationProductListResponseJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetReservationProductListResponseJson>() {
  /**
   * Key order fixes the branch numbers: "paging" is 0 and "reservations_products" is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paging", "reservations_products")

  private val pagingAdapter: JsonAdapter<PagingJson> =
      moshi.adapter(PagingJson::class.java, emptySet(), "paging")

  private val reservationsProductsAdapter: JsonAdapter<List<ReservationProductJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReservationProductJson::class.java),
      emptySet(), "reservations_products")

  override fun fromJson(reader: JsonReader): GetReservationProductListResponseJson {
    var paging: PagingJson? = null
    var reservationsProducts: List<ReservationProductJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> paging = pagingAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paging", "paging", reader)
        // An empty array passes this check and yields an empty list; only JSON null throws.
        1 -> reservationsProducts = reservationsProductsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reservations_products", "reservations_products", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards a whole nested object or array for an unknown key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"paging":{...}} with no products key, missingProperty throws JsonDataException
    // naming "reservations_products".
    return GetReservationProductListResponseJson(
        paging = paging ?: throw Util.missingProperty("paging", "paging", reader),
        reservations_products = reservationsProducts ?: throw
            Util.missingProperty("reservations_products", "reservations_products", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetReservationProductListResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paging")
    pagingAdapter.toJson(writer, value_.paging)
    writer.name("reservations_products")
    reservationsProductsAdapter.toJson(writer, value_.reservations_products)
    writer.endObject()
  }

  /**
   * 59 = 21 + 37 + 1 characters appended below.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("GetReservationProductListResponseJson").append(')') }
}
