/*
 * Maps EnableNotificationRequestJson to and from a JSON object whose only known key is enabled.
 * Reading collects the flag into a nullable local, so an absent key can be told apart from false.
 * The flag is then required. Writing emits just that key.
 */
package com.mitanix.feature_profile.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class EnableNotificationRequestJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<EnableNotificationRequestJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled")

  /**
   * Asks for the primitive boolean type, because the field is non-null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(),
      "enabled")

  /**
   * A capacity of 51 equals the 21 + 29 + 1 characters appended.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("EnableNotificationRequestJson")
      append(')')
  }

  public override fun fromJson(reader: JsonReader): EnableNotificationRequestJson {
    // Starts as null rather than false. That way {} fails through missingProperty instead of
    // producing enabled = false.
    var enabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            enabled = booleanAdapter.fromJson(reader)
            // A JSON null for enabled fails here with the key named.
            if (enabled == null) {
                throw unexpectedNull("enabled", "enabled", reader)
            }
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EnableNotificationRequestJson(
      enabled = enabled ?: throw missingProperty("enabled", "enabled", reader)
    )
  }

  /**
   * Null is refused; wrap the adapter with nullSafe() to write null.
   */
  public override fun toJson(writer: JsonWriter, `value_`: EnableNotificationRequestJson?): Unit {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, `value_`.enabled)
    writer.endObject()
  }
}
