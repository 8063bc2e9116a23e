/*
 * Maps LicensePlateJson to a JSON object with keys license_plate, default and uuid, sharing one
 * nullable String adapter between the two string fields and using a nullable Boolean adapter for
 * default. Because no field has a default value, fromJson needs no presence mask: an absent key
 * and an explicit null both leave the field null.
 */
package com.mitanix.component_access.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LicensePlateJsonJsonAdapter(moshi: Moshi) : JsonAdapter<LicensePlateJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("license_plate", "default",
      "uuid")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "license_plate")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "default")

  override fun toJson(writer: JsonWriter, value: LicensePlateJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("license_plate")
    stringAdapter.toJson(writer, value.license_plate)
    writer.name("default")
    booleanAdapter.toJson(writer, value.default)
    writer.name("uuid")
    stringAdapter.toJson(writer, value.uuid)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): LicensePlateJson? {
    reader.beginObject()
    var license_plate: String? = null
    var default: Boolean? = null
    var uuid: String? = null
    while (reader.hasNext()) {
      // Indices follow the options order: 0 license_plate, 1 default, 2 uuid; a repeated key
      // simply overwrites, so its last value wins.
      when (reader.selectName(options)) {
        0 -> license_plate = stringAdapter.fromJson(reader)
        1 -> default = booleanAdapter.fromJson(reader)
        2 -> uuid = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LicensePlateJson(
        license_plate = license_plate,
        default = default,
        uuid = uuid
    )
  }

  /**
   * 38 is exactly the length of GeneratedJsonAdapter(LicensePlateJson).
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LicensePlateJson").append(')')
    }
}
