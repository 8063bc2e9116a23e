/*
 * Converts AccessPhoto to and from a JSON object for Moshi. The per-field adapters are looked up
 * once in the constructor and reused. fromJson gathers values into locals before building the
 * object, and toJson writes both fields in a fixed order.
 */
package com.mitanix.component_access.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AccessPhotoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccessPhoto>() {
  /**
   * Index order here is the branch order in fromJson: approval is 0 and mode is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("approval", "mode")

  /**
   * javaObjectType asks Moshi for the boxed Boolean adapter, so a JSON null can be read.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "approval")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "mode")

  /**
   * 33 is the exact length: 21 for the prefix, 11 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AccessPhoto").append(')')
  }

  override fun fromJson(reader: JsonReader): AccessPhoto {
    var approval: Boolean? = null
    var mode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key absent from the input leaves its field null, and a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> approval = nullableBooleanAdapter.fromJson(reader)
        1 -> mode = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AccessPhoto(
        approval = approval,
        mode = mode
    )
  }

  override fun toJson(writer: JsonWriter, value_: AccessPhoto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("approval")
    nullableBooleanAdapter.toJson(writer, value_.approval)
    writer.name("mode")
    nullableStringAdapter.toJson(writer, value_.mode)
    writer.endObject()
  }
}
