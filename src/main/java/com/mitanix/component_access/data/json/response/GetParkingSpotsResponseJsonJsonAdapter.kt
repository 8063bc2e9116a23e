/*
 * Converts GetParkingSpotsResponseJson to and from a JSON object with the keys "companies" and
 * "spots_count". Each value is handed to a nested adapter that is taken from the Moshi instance at
 * construction. Reading walks the object key by key and matches names by their position in the
 * options table. It skips unknown keys and throws when either key is absent or null. Writing
 * always emits both keys in a fixed order.
 */
package com.mitanix.component_access.data.json.response

import com.mitanix.component_access.data.json.entity.ParkingSpotCompanyJson
import com.mitanix.component_access.data.json.entity.ParkingSpotsJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GetParkingSpotsResponseJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetParkingSpotsResponseJson>() {
  /**
   * The order here is the contract with fromJson: selectName returns 0 for "companies", 1 for
   * "spots_count" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("companies", "spots_count")

  private val companiesAdapter: JsonAdapter<List<ParkingSpotCompanyJson>> =
      moshi.adapter(newParameterizedType(List::class.java, ParkingSpotCompanyJson::class.java),
      emptySet(), "companies")

  private val spotsCountAdapter: JsonAdapter<ParkingSpotsJson> =
      moshi.adapter(ParkingSpotsJson::class.java, emptySet(), "spots_count")

  override fun fromJson(reader: JsonReader): GetParkingSpotsResponseJson {
    var companies: List<ParkingSpotCompanyJson>? = null
    var spots_count: ParkingSpotsJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key holding JSON null throws here at once, while a key that repeats simply
        // overwrites the earlier value.
        0 -> companies = companiesAdapter.fromJson(reader) ?: throw unexpectedNull("companies",
            "companies", reader)
        1 -> spots_count = spotsCountAdapter.fromJson(reader) ?: throw unexpectedNull("spots_count",
            "spots_count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The object is built only after the closing brace. For example, {"companies":[]} reaches this
    // point with spots_count still null and throws missingProperty.
    return GetParkingSpotsResponseJson(
        companies = companies ?: throw missingProperty("companies", "companies", reader),
        spots_count = spots_count ?: throw missingProperty("spots_count", "spots_count", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetParkingSpotsResponseJson?) {
    // A null value cannot be written as an object, so callers must wrap the adapter in nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("companies")
    companiesAdapter.toJson(writer, value_.companies)
    writer.name("spots_count")
    spotsCountAdapter.toJson(writer, value_.spots_count)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("GetParkingSpotsResponseJson").append(')')
  }
}
