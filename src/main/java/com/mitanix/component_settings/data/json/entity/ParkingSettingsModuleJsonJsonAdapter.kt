/*
 * Reads and writes ParkingSettingsModuleJson as a JSON object through Moshi. fromJson matches each
 * key against a fixed options table by index and decodes its value with one of two shared
 * adapters. It builds the object only after the closing brace. toJson always writes the four keys
 * in one fixed order.
 */
package com.mitanix.component_settings.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ParkingSettingsModuleJsonJsonAdapter(moshi: Moshi) :
  JsonAdapter<ParkingSettingsModuleJson>() {
  /**
   * fromJson's when branches match on these indexes, so reordering the names means renumbering the
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "guest_invitation",
      "reservation_days_ahead", "count_widget_enabled")

  /**
   * A boxed Boolean lets one adapter serve all three flags, and a JSON null decodes to null
   * instead of failing.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "enabled")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "reservation_days_ahead")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ParkingSettingsModuleJson").append(')') }

  public override fun fromJson(reader: JsonReader): ParkingSettingsModuleJson {
    // A missing key leaves its local null, and a repeated key keeps its last value.
    var enabled: Boolean? = null
    var guestInvitation: Boolean? = null
    var reservationDaysAhead: Int? = null
    var countWidgetEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> enabled = booleanAdapter.fromJson(reader)
        1 -> guestInvitation = booleanAdapter.fromJson(reader)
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
    // No field is required, so an empty object {} yields an instance with all four fields null.
    return ParkingSettingsModuleJson(
        enabled = enabled,
        guest_invitation = guestInvitation,
        reservation_days_ahead = reservationDaysAhead,
        count_widget_enabled = countWidgetEnabled
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ParkingSettingsModuleJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    // A null field goes to writer.nullValue(), so the writer's serializeNulls setting decides
    // whether the key appears.
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("guest_invitation")
    booleanAdapter.toJson(writer, value_.guest_invitation)
    writer.name("reservation_days_ahead")
    integerAdapter.toJson(writer, value_.reservation_days_ahead)
    writer.name("count_widget_enabled")
    booleanAdapter.toJson(writer, value_.count_widget_enabled)
    writer.endObject()
  }
}
