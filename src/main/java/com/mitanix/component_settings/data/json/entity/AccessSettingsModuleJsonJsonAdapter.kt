/*
 * Reads and writes AccessSettingsModuleJson with Moshi, using one shared Boolean? adapter and one
 * shared String? adapter for all seven properties. fromJson maps each key to its slot by its
 * position in options and skips unknown keys. Any absent or null key is left as null, so it never
 * fails on a missing field. toJson writes all seven names in declaration order.
 */
package com.mitanix.component_settings.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AccessSettingsModuleJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccessSettingsModuleJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "lock_code",
      "elevators_precall_enabled", "elevators_precall_default", "mobile_cards_support",
      "single_badge_enabled", "single_badge_plastic_unknown")

  /**
   * The boxed Boolean type lets the adapter handle null, which every Boolean? property here
   * allows.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "lock_code")

  public override fun fromJson(reader: JsonReader): AccessSettingsModuleJson {
    var enabled: Boolean? = null
    var lockCode: String? = null
    var elevatorsPrecallEnabled: Boolean? = null
    var elevatorsPrecallDefault: Boolean? = null
    var mobileCardsSupport: String? = null
    var singleBadgeEnabled: Boolean? = null
    var singleBadgePlasticUnknown: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // The returned index is the key's position in options, so 2 means elevators_precall_enabled;
      // reordering options without this when would route values into the wrong fields.
      when (reader.selectName(options)) {
        0 -> enabled = booleanAdapter.fromJson(reader)
        1 -> lockCode = stringAdapter.fromJson(reader)
        2 -> elevatorsPrecallEnabled = booleanAdapter.fromJson(reader)
        3 -> elevatorsPrecallDefault = booleanAdapter.fromJson(reader)
        4 -> mobileCardsSupport = stringAdapter.fromJson(reader)
        5 -> singleBadgeEnabled = booleanAdapter.fromJson(reader)
        6 -> singleBadgePlasticUnknown = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Positional arguments must follow the constructor's declaration order, since swapping the
    // adjacent Boolean? or String? arguments would still compile and silently mix up values.
    return AccessSettingsModuleJson(enabled, lockCode, elevatorsPrecallEnabled,
        elevatorsPrecallDefault, mobileCardsSupport, singleBadgeEnabled, singleBadgePlasticUnknown)
  }

  public override fun toJson(writer: JsonWriter, value: AccessSettingsModuleJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.name("lock_code")
    stringAdapter.toJson(writer, value.lock_code)
    writer.name("elevators_precall_enabled")
    booleanAdapter.toJson(writer, value.elevators_precall_enabled)
    writer.name("elevators_precall_default")
    booleanAdapter.toJson(writer, value.elevators_precall_default)
    writer.name("mobile_cards_support")
    stringAdapter.toJson(writer, value.mobile_cards_support)
    writer.name("single_badge_enabled")
    booleanAdapter.toJson(writer, value.single_badge_enabled)
    writer.name("single_badge_plastic_unknown")
    booleanAdapter.toJson(writer, value.single_badge_plastic_unknown)
    writer.endObject()
  }

  /**
   * 46 is the exact output length: 21 prefix characters, 24 for the class name and 1 parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AccessSettingsModuleJson").append(')') }
}
