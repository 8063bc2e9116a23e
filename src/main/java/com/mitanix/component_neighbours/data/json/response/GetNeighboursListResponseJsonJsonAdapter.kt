/*
 * Converts the neighbour locations page between JSON and its data class using Moshi streams. The
 * constructor takes two nested adapters from Moshi, one for paging and one for a List of locations
 * built with a parameterized type. fromJson sends each recognised key to its adapter and skips the
 * rest. It keeps the values in nullable locals until endObject, then requires both. toJson writes
 * paging and then locations.
 */
package com.mitanix.component_neighbours.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.mitanix.baseapp.data.json.entity.LocationJson
import com.mitanix.baseapp.data.json.entity.PagingJson
import com.squareup.moshi.internal.Util

class GetNeighboursListResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetNeighboursListResponseJson>() {
  /**
   * selectName returns 0 for paging, 1 for locations and -1 for anything else, following this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paging", "locations")

  private val pagingAdapter: JsonAdapter<PagingJson> =
      moshi.adapter(PagingJson::class.java, emptySet(),
      "paging")

  private val locationsAdapter: JsonAdapter<List<LocationJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      LocationJson::class.java), emptySet(), "locations")

  override fun fromJson(reader: JsonReader): GetNeighboursListResponseJson {
    reader.beginObject()
    var paging: PagingJson? = null
    var locations: List<LocationJson>? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> paging = pagingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paging",
            "paging", reader)
        // Null for locations throws immediately; [] is kept as an empty list.
        1 -> locations = locationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locations",
            "locations", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For a body such as {"locations":[]}, locations is set but paging is still null, so the first
    // check throws a missing paging error.
    return GetNeighboursListResponseJson(
      paging = paging ?: throw Util.missingProperty("paging", "paging", reader),
      locations = locations ?: throw Util.missingProperty("locations", "locations", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetNeighboursListResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Fields are written paging first, then locations, whatever order they were read in.
    writer.name("paging")
    pagingAdapter.toJson(writer, value_.paging)
    writer.name("locations")
    locationsAdapter.toJson(writer, value_.locations)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("GetNeighboursListResponseJson").append(')') }
}
