/*
 * Reads and writes GetAcsUserPhotoJson, whose only key, data, must be present and non-null.
 * fromJson hands that value to an ImageJson adapter and skips every other key. toJson writes just
 * that one key.
 */
package com.mitanix.component_access.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.mitanix.baseapp.data.json.entity.ImageJson

class GetAcsUserPhotoJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetAcsUserPhotoJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val imageJsonAdapter: JsonAdapter<ImageJson> = moshi.adapter(ImageJson::class.java,
      emptySet(), "data")

  public override fun fromJson(reader: JsonReader): GetAcsUserPhotoJson {
    var data: ImageJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for data fails right away, naming Kotlin property data_ and JSON key
        // data, instead of reaching the end-of-object check.
        0 -> data = imageJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetAcsUserPhotoJson(
        data = data ?: throw Util.missingProperty("data_", "data", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetAcsUserPhotoJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    imageJsonAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GetAcsUserPhotoJson").append(')')
  }
}
