/*
 * Converts AccessCardGenericResponseJson to and from a JSON object through Moshi's streaming
 * reader and writer. fromJson walks the object's names and matches each against the options table.
 * It keeps the success value, skips any other key, and then requires that success was seen. toJson
 * writes that one key back through the same Boolean adapter.
 */
package com.mitanix.library_access.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class AccessCardGenericResponseJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<AccessCardGenericResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("AccessCardGenericResponseJson").append(')') }

  public override fun fromJson(reader: JsonReader): AccessCardGenericResponseJson {
    // Stays null until the key is read, so an empty object {} throws missing-property after the
    // loop, while {"success":null} throws unexpected-null inside the loop instead.
    var success: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AccessCardGenericResponseJson(
        success = success ?: throw Util.missingProperty("success", "success", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AccessCardGenericResponseJson?) {
    // Only a non-null value can be written; a nullable use needs the nullSafe wrapper the message
    // names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.endObject()
  }
}
