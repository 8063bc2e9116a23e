/*
 * Turns SiteSettingsJson objects into JSON objects and back, handing each of the four values to
 * its own adapter that is fetched from the Moshi instance when the adapter is built. fromJson
 * accepts the keys in any order, matches each one against options by index and skips keys it does
 * not know. A key that never appears leaves its field null. writeValue writes all four keys in a
 * fixed order and throws on a null value, and toJson simply forwards to it.
 */
package com.mitanix.component_access.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused", "DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName")
public class SiteSettingsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<SiteSettingsJson>() {
  /**
   * selectName returns a position in this list, so the order here must match the when branches 0
   * to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_photo", "has_unified_dpa",
      "modules", "timezone")

  private val accessPhotoAdapter: JsonAdapter<AccessPhoto?> = moshi.adapter(AccessPhoto::class.java,
      emptySet(), "accessPhoto")

  private val hasUnifiedDpaAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "has_unified_dpa")

  private val modulesAdapter: JsonAdapter<List<Module>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Module::class.java), emptySet(),
      "modules")

  private val timezoneAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "timezone")

  public override fun toJson(writer: JsonWriter, value: SiteSettingsJson?): Unit {
    writeValue(writer, value)
  }

  public override fun fromJson(reader: JsonReader): SiteSettingsJson? {
    var accessPhoto: AccessPhoto? = null
    var hasUnifiedDpa: Boolean? = null
    var modules: List<Module>? = null
    var timezone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A matched key gives its index, for example "timezone" gives 3, and any other key gives -1.
      when (reader.selectName(options)) {
        0 -> accessPhoto = accessPhotoAdapter.fromJson(reader)
        1 -> hasUnifiedDpa = hasUnifiedDpaAdapter.fromJson(reader)
        2 -> modules = modulesAdapter.fromJson(reader)
        3 -> timezone = timezoneAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Nothing here checks for required keys, so an empty object {} produces a SiteSettingsJson
    // with every field null.
    reader.endObject()
    return SiteSettingsJson(
        accessPhoto = accessPhoto,
        has_unified_dpa = hasUnifiedDpa,
        modules = modules,
        timezone = timezone
    )
  }

  /**
   * The output key order is fixed no matter what order the keys were read in.
   */
  public fun writeValue(writer: JsonWriter, value: SiteSettingsJson?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_photo")
    accessPhotoAdapter.toJson(writer, value.accessPhoto)
    writer.name("has_unified_dpa")
    hasUnifiedDpaAdapter.toJson(writer, value.has_unified_dpa)
    writer.name("modules")
    modulesAdapter.toJson(writer, value.modules)
    writer.name("timezone")
    timezoneAdapter.toJson(writer, value.timezone)
    writer.endObject()
  }

  /**
   * The capacity 38 is the exact length of "GeneratedJsonAdapter(SiteSettingsJson)": 21 + 16 + 1.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SiteSettingsJson").append(')') }
}
