/*
 * Reads and writes GetAvailableCardsResponseJson, which has a single required data field. fromJson
 * delegates that value to an AvailableCardsJson adapter, ignores any other key and checks for the
 * field's presence once the object closes. toJson emits only data.
 */
package com.mitanix.component_access.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.mitanix.component_access.data.json.entity.AvailableCardsJson

class GetAvailableCardsResponseJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetAvailableCardsResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val availableCardsJsonAdapter: JsonAdapter<AvailableCardsJson> =
      moshi.adapter(AvailableCardsJson::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): GetAvailableCardsResponseJson {
    var data: AvailableCardsJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The adapter is non-null typed, so a JSON null here throws immediately instead of being
        // stored.
        0 -> data = availableCardsJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point without having seen data throws a missing-property error.
    return GetAvailableCardsResponseJson(
        data = data ?: throw Util.missingProperty("data_", "data", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetAvailableCardsResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    availableCardsJsonAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("GetAvailableCardsResponseJson").append(')')
  }
}
