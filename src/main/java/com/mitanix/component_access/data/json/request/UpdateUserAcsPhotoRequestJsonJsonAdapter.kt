package com.mitanix.component_access.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateUserAcsPhotoRequestJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateUserAcsPhotoRequestJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "image_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "image_id")

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("UpdateUserAcsPhotoRequestJson").append(')') }

  public override fun fromJson(reader: JsonReader): UpdateUserAcsPhotoRequestJson {
    var image_id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> image_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image_id", "image_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateUserAcsPhotoRequestJson(
        image_id = image_id ?: throw Util.missingProperty("image_id", "image_id", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateUserAcsPhotoRequestJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image_id")
    stringAdapter.toJson(writer, value_.image_id)
    writer.endObject()
  }
}
