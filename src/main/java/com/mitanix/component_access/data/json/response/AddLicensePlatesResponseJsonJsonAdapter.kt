package com.mitanix.component_access.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.mitanix.component_access.data.json.entity.LicensePlateJson

class AddLicensePlatesResponseJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddLicensePlatesResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "license_plate")

  private val licensePlateJsonAdapter: JsonAdapter<LicensePlateJson?> =
      moshi.adapter(LicensePlateJson::class.java, emptySet(), "license_plate")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("AddLicensePlatesResponseJson").append(')') }

  public override fun fromJson(reader: JsonReader): AddLicensePlatesResponseJson {
    var license_plate: LicensePlateJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> license_plate = licensePlateJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddLicensePlatesResponseJson(
        license_plate = license_plate,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AddLicensePlatesResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("license_plate")
    licensePlateJsonAdapter.toJson(writer, value_.license_plate)
    writer.endObject()
  }
}
