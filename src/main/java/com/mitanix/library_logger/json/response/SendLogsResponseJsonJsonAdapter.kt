/*
 * Converts the fieldless response type: reading accepts any JSON object and discards its contents,
 * and writing emits an empty object.
 */
package com.mitanix.library_logger.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.NullPointerException

public class SendLogsResponseJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SendLogsResponseJson>() {
  /**
   * No names are registered, so selectName returns -1 for every field and each name and value is
   * skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun fromJson(reader: JsonReader): SendLogsResponseJson {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the object's shape is checked; a body that is not an object fails at beginObject.
    return SendLogsResponseJson(
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SendLogsResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  /**
   * The capacity 42 is 21 for the prefix, 20 for the name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SendLogsResponseJson").append(')') }
}
