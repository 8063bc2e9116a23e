/*
 * Converts LogItemJson to and from a JSON object using Moshi. A single String adapter handles the
 * five text fields, and a Map<String, String> adapter handles extras. toJson writes all six keys
 * in a fixed order. fromJson accepts keys in any order and skips unknown ones, but it requires
 * each field to be present and non-null.
 */
package com.mitanix.library_logger.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class LogItemJsonJsonAdapter(moshi: Moshi) : JsonAdapter<LogItemJson>() {
  /**
   * The order of these names fixes the indices 0 to 5 matched in fromJson, so reordering them
   * means updating those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "subcomponent",
      "timestamp", "level", "message", "extras")

  /**
   * One String adapter is shared by all five text fields, even though it is requested under the
   * name user_id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "user_id")

  private val mapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, String::class.java), emptySet(), "extras")

  override fun toJson(writer: JsonWriter, value_: LogItemJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.user_id)
    writer.name("subcomponent")
    stringAdapter.toJson(writer, value_.subcomponent)
    writer.name("timestamp")
    stringAdapter.toJson(writer, value_.timestamp)
    writer.name("level")
    stringAdapter.toJson(writer, value_.level)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("extras")
    mapAdapter.toJson(writer, value_.extras)
    writer.endObject()
  }

  /**
   * Every field starts as null. That lets fromJson tell a missing key, reported by missingProperty
   * after the loop, from an explicit JSON null, which fails at once with unexpectedNull.
   */
  override fun fromJson(reader: JsonReader): LogItemJson {
    var user_id: String? = null
    var subcomponent: String? = null
    var timestamp: String? = null
    var level: String? = null
    var message: String? = null
    var extras: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice keeps its last value, so {"level":"a","level":"b"} yields level "b".
      when (reader.selectName(options)) {
        0 -> user_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id",
            "user_id", reader)
        1 -> subcomponent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subcomponent",
            "subcomponent", reader)
        2 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)
        3 -> level = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level",
            reader)
        4 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        5 -> extras = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extras", "extras",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value unread, so skipValue consumes it, including any
          // nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after endObject, so an object that lacks extras is read
    // completely before missingProperty throws for extras.
    return LogItemJson(
        user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
        subcomponent = subcomponent ?: throw Util.missingProperty("subcomponent", "subcomponent",
            reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        level = level ?: throw Util.missingProperty("level", "level", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        extras = extras ?: throw Util.missingProperty("extras", "extras", reader)
    )
  }

  /**
   * The capacity 33 equals the length of "GeneratedJsonAdapter(LogItemJson)": 20 + 1 + 11 + 1
   * characters.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LogItemJson").append(')')
  }
}
