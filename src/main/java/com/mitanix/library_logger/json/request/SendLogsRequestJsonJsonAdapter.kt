/*
 * Converts SendLogsRequestJson to and from JSON shaped as {"data": {...}}, handing the inner
 * object to an adapter obtained from Moshi. Reading keeps only the data field, skips any other
 * name, and fails if data is missing or null. Writing needs a non-null value.
 */
package com.mitanix.library_logger.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.NullPointerException
import kotlin.collections.emptySet

public class SendLogsRequestJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SendLogsRequestJson>() {
  /**
   * selectName returns 0 for "data" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<SendLogsRequestJson.LogsRequestJson> =
      moshi.adapter(SendLogsRequestJson.LogsRequestJson::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): SendLogsRequestJson {
    var data: SendLogsRequestJson.LogsRequestJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If data never appeared before the object closed, an error is raised instead of building a
    // request without logs.
    return SendLogsRequestJson(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SendLogsRequestJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * The capacity 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SendLogsRequestJson").append(')') }
}
