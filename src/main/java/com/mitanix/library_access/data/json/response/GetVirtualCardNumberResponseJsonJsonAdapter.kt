/*
 * Maps GetVirtualCardNumberResponseJson to and from a JSON object with a required boolean
 * "success" and an optional "virtual_card_number" string. The position of each name in the options
 * table decides which branch handles it, so the order in Options.of must match the when cases.
 * Both values are gathered into locals, and the result is built after endObject, so the fields may
 * arrive in any order.
 */
package com.mitanix.library_access.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetVirtualCardNumberResponseJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetVirtualCardNumberResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "virtual_card_number")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "virtualCardNumber")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("GetVirtualCardNumberResponseJson").append(')') }

  override fun fromJson(reader: JsonReader): GetVirtualCardNumberResponseJson {
    var success: Boolean? = null
    var virtualCardNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"success":null} fails here, while leaving success out entirely fails at
        // the missing-property check after the loop.
        0 -> success = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("success", "success", reader)
        // Unlike success, no null or missing check follows this field, so {"success":true} yields
        // a null virtualCardNumber.
        1 -> virtualCardNumber = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetVirtualCardNumberResponseJson(
        success = success ?: throw Util.missingProperty("success", "success", reader),
        virtualCardNumber = virtualCardNumber
    )
  }

  override fun toJson(writer: JsonWriter, value: GetVirtualCardNumberResponseJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    writer.name("virtual_card_number")
    stringAdapter.toJson(writer, value.virtualCardNumber)
    writer.endObject()
  }
}
