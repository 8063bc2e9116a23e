/*
 * Converts ActivateServiceTicketRequestJson to and from a JSON object with one string field,
 * status. Writing always emits status. Reading accepts extra fields and skips any unknown names.
 * When status is absent, reading falls back to "new", the same default the class declares.
 */
package com.mitanix.feature_report.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ActivateServiceTicketRequestJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivateServiceTicketRequestJson>() {
  /**
   * selectName returns index 0 for status and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  public override fun toJson(writer: JsonWriter, value_: ActivateServiceTicketRequestJson?) {
    if (value_ == null) {
      // Null values are rejected here, so writing a nullable value needs a null-safe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): ActivateServiceTicketRequestJson {
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for status throws, unlike a missing key, which yields "new".
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ActivateServiceTicketRequestJson(
        status = status ?: "new"
        )
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ActivateServiceTicketRequestJson)"
}
