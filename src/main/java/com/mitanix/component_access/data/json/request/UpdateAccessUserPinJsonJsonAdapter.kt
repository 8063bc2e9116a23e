package com.mitanix.component_access.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateAccessUserPinJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateAccessUserPinJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "pin")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pin")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UpdateAccessUserPinJson").append(')') }

  public override fun fromJson(reader: JsonReader): UpdateAccessUserPinJson {
    var pin: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pin", "pin", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateAccessUserPinJson(
        pin = pin ?: throw Util.missingProperty("pin", "pin", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateAccessUserPinJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pin")
    stringAdapter.toJson(writer, value_.pin)
    writer.endObject()
  }
}
