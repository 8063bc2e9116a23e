/*
 * Reads and writes GetPlacesResponseJson as a JSON object holding one "places" array. The array is
 * delegated to a Moshi List<PlaceJson> adapter, built once from the Moshi instance passed in.
 * fromJson walks the object's names, keeps the places value and skips anything else. After
 * endObject it requires that places was seen. toJson rejects a null value and writes the single
 * field.
 */
package com.mitanix.component_about.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.mitanix.component_about.data.json.entity.PlaceJson

class GetPlacesResponseJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetPlacesResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("places")

  private val placesAdapter: JsonAdapter<List<PlaceJson>> =
      moshi.adapter<List<PlaceJson>>(Types.newParameterizedType(List::class.java, PlaceJson::class.java),
      emptySet(), "places")


  /**
   * 43 is the exact length of "GeneratedJsonAdapter(GetPlacesResponseJson)" (21 + 21 + 1
   * characters), used as the builder's initial capacity.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("GetPlacesResponseJson").append(')') }

  override fun fromJson(reader: JsonReader): GetPlacesResponseJson? {
    var places: List<PlaceJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull, while an empty array is accepted and yields
        // an empty list.
        0 -> places = placesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("places", "places",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetPlacesResponseJson(
        places = places ?: throw Util.missingProperty("places", "places", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetPlacesResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("places")
    placesAdapter.toJson(writer, value_.places)
    writer.endObject()
  }
}
