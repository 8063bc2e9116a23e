/*
 * Converts CommunitySettingsModule to and from a JSON object that holds a single nullable
 * "enabled" flag. fromJson matches names against a prebuilt options table and hands each matched
 * value to a Boolean adapter obtained from the supplied Moshi. Writing passes from toJson to
 * writeCommunitySettingsModule. Both fields are fixed at construction, so one instance can serve
 * repeated calls.
 */
package com.mitanix.component_settings.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CommunitySettingsModuleJsonAdapter(moshi: Moshi) :
    JsonAdapter<CommunitySettingsModule>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "enabled")

  public override fun fromJson(reader: JsonReader): CommunitySettingsModule {
    var enabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> enabled = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must come before skipValue because selectName returns -1 without consuming
          // the name, so both calls are needed to move past one unknown entry.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CommunitySettingsModule(
        enabled = enabled
    )
  }

  public override fun toJson(writer: JsonWriter, value: CommunitySettingsModule?) {
    writeCommunitySettingsModule(writer, value)
  }

  public fun writeCommunitySettingsModule(writer: JsonWriter, value: CommunitySettingsModule?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CommunitySettingsModule").append(')') }
}
