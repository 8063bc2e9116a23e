/*
 * Serializes ParkingSettingsModule to and from a JSON object with four keys. fromJson collects
 * each recognised key into a local nullable variable and builds the module once the object ends.
 * writeParkingSettingsModule writes all four keys in a fixed order. Boolean and Int values go to
 * adapters taken from the supplied Moshi, and one Boolean adapter is shared by three fields.
 */
package com.mitanix.component_settings.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ParkingSettingsModuleJsonAdapter(moshi: Moshi) :
    JsonAdapter<ParkingSettingsModule>() {
  /**
   * The position of each name here is the index selectName returns in fromJson: "enabled" is 0 and
   * "countWidgetEnabled" is 3. Reordering these strings means renumbering the when branches to
   * match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "guestInvitation",
      "reservationDaysAhead", "countWidgetEnabled")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "enabled")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "reservationDaysAhead")

  public override fun fromJson(reader: JsonReader): ParkingSettingsModule {
    var enabled: Boolean? = null
    var guestInvitation: Boolean? = null
    var reservationDaysAhead: Int? = null
    var countWidgetEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> enabled = booleanAdapter.fromJson(reader)
        1 -> guestInvitation = booleanAdapter.fromJson(reader)
        // A fractional number such as 2.5 is rejected by the Int adapter instead of being rounded,
        // so parsing fails.
        2 -> reservationDaysAhead = integerAdapter.fromJson(reader)
        3 -> countWidgetEnabled = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key absent from the input reaches the constructor as null, and Settings later turns a
    // null reservationDaysAhead into 14.
    return ParkingSettingsModule(
        enabled = enabled,
        guestInvitation = guestInvitation,
        reservationDaysAhead = reservationDaysAhead,
        countWidgetEnabled = countWidgetEnabled
    )
  }

  public override fun toJson(writer: JsonWriter, value: ParkingSettingsModule?) {
    writeParkingSettingsModule(writer, value)
  }

  public fun writeParkingSettingsModule(writer: JsonWriter, value: ParkingSettingsModule?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.name("guestInvitation")
    booleanAdapter.toJson(writer, value.guestInvitation)
    writer.name("reservationDaysAhead")
    integerAdapter.toJson(writer, value.reservationDaysAhead)
    writer.name("countWidgetEnabled")
    booleanAdapter.toJson(writer, value.countWidgetEnabled)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ParkingSettingsModule").append(')') }
}
