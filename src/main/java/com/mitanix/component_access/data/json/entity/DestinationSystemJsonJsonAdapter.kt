/*
 * Reads and writes DestinationSystemJson as a JSON object with two string keys, using one non-null
 * String adapter for both. Unlike the nullable adapters here, fromJson rejects an explicit JSON
 * null and a missing key alike, so both fields must arrive present and non-null; unknown keys are
 * skipped.
 */
package com.mitanix.component_access.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DestinationSystemJsonJsonAdapter(moshi: Moshi) : JsonAdapter<DestinationSystemJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("connection_identifier", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "connection_identifier")

  override fun toJson(writer: JsonWriter, value: DestinationSystemJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("connection_identifier")
    stringAdapter.toJson(writer, value.connection_identifier)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): DestinationSystemJson? {
    reader.beginObject()
    var connection_identifier: String? = null
    var id: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails at once, reporting the reader's current path, instead of waiting
        // for the object to close.
        0 -> connection_identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connection_identifier",
            "connection_identifier", reader)

        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys surface only after the whole object is read, and connection_identifier is
    // checked before id, so when both are absent only connection_identifier is reported.
    return DestinationSystemJson(
        connection_identifier = connection_identifier ?: throw
            Util.missingProperty("connection_identifier", "connection_identifier", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  /**
   * 43 is exactly the length of GeneratedJsonAdapter(DestinationSystemJson).
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DestinationSystemJson").append(')')
    }
}
