/*
 * Reads and writes RegisterDeviceTokenRequestJson as a JSON object holding one device key, and
 * hands the nested value to the DeviceJson adapter obtained from Moshi. toJson rejects a null
 * wrapper, and fromJson requires device to be present and non-null.
 */
package com.mitanix.baseapp.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.mitanix.baseapp.data.json.entity.DeviceJson
import com.squareup.moshi.internal.Util

class RegisterDeviceTokenRequestJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterDeviceTokenRequestJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("device")

  private val valueAdapter: JsonAdapter<DeviceJson> = moshi.adapter(DeviceJson::class.java,
      emptySet(), "device")

  override fun toJson(writer: JsonWriter, value_: RegisterDeviceTokenRequestJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device")
    valueAdapter.toJson(writer, value_.device)
    writer.endObject()
  }

  /**
   * Unknown keys are skipped, and a repeated device key keeps the last value; a JSON null throws
   * at once, while an absent key throws only after the object is closed.
   */
  override fun fromJson(reader: JsonReader): RegisterDeviceTokenRequestJson {
    var device: DeviceJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          device = valueAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("device", "device", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RegisterDeviceTokenRequestJson(
        device = device ?: throw Util.missingProperty("device", "device", reader)
    )
  }

  override fun toString(): String {
    // A capacity of 52 is the exact result length: 21 for the prefix, 30 for the class name and 1
    // for the parenthesis.
    val sb = StringBuilder(52)
    sb.append("GeneratedJsonAdapter(").append("RegisterDeviceTokenRequestJson").append(')')
    return sb.toString()
  }
}
