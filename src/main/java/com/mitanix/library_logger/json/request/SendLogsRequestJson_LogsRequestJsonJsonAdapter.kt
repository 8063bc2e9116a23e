/*
 * Converts LogsRequestJson to and from JSON shaped as {"logs": [...]}, with each element handled
 * by a List<LogItemJson> adapter taken from Moshi. Unknown fields are skipped on read. A null or
 * absent logs field is an error, so a decoded object always holds a list, which may be empty.
 */
package com.mitanix.library_logger.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.mitanix.library_logger.json.entity.LogItemJson
import java.lang.NullPointerException
import kotlin.collections.emptySet

public class SendLogsRequestJson_LogsRequestJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SendLogsRequestJson.LogsRequestJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("logs")

  /**
   * The parameterized List type lets Moshi pick the element adapter for LogItemJson instead of
   * reading an untyped list.
   */
  private val logsAdapter: JsonAdapter<List<LogItemJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LogItemJson::class.java), emptySet(),
      "logs")

  public override fun fromJson(reader: JsonReader): SendLogsRequestJson.LogsRequestJson {
    var logs: List<LogItemJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> logs = logsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logs", "logs",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array is accepted; only a missing or null field throws.
    return SendLogsRequestJson.LogsRequestJson(
        logs = logs ?: throw Util.missingProperty("logs", "logs", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SendLogsRequestJson.LogsRequestJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("logs")
    logsAdapter.toJson(writer, value_.logs)
    writer.endObject()
  }

  /**
   * The capacity 57 is 21 for the prefix, 35 for the nested class name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("SendLogsRequestJson.LogsRequestJson").append(')') }
}
