/*
 * Converts the modules settings object between JSON and SettingsModulesJson with Moshi's streaming
 * API. Each known key is routed by index to the delegate adapter for its module type. The decoded
 * value is kept in a local until the object ends, when all twelve are passed to the constructor.
 * Writing emits the twelve keys in the name table's order, whatever order they were read in.
 */
package com.mitanix.component_settings.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SettingsModulesJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SettingsModulesJson>() {
  /**
   * Indices here drive the branches in fromJson: "parking" is index 7 and goes to parkingAdapter,
   * "tutorial" is 11 and goes to tutorialAdapter. Reordering names without renumbering the
   * branches would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access",
      "community", "events", "facility_reports", "forums_and_market", "guestbook", "news",
      "parking", "reservations", "special_offers", "transport", "tutorial")

  /**
   * Each delegate is looked up once per adapter instance and reused for every read and write.
   */
  private val accessAdapter: JsonAdapter<AccessSettingsModuleJson?> =
      moshi.adapter(AccessSettingsModuleJson::class.java, emptySet(), "access")

  private val communityAdapter: JsonAdapter<CommunitySettingsModuleJson?> =
      moshi.adapter(CommunitySettingsModuleJson::class.java, emptySet(), "community")

  /**
   * Shared by the seven fields typed BaseSettingsModuleJson; "events" is only the label of the
   * first of them.
   */
  private val baseModuleAdapter: JsonAdapter<BaseSettingsModuleJson?> =
      moshi.adapter(BaseSettingsModuleJson::class.java, emptySet(), "events")

  private val guestbookAdapter: JsonAdapter<GuestbookSettingsModuleJson?> =
      moshi.adapter(GuestbookSettingsModuleJson::class.java, emptySet(), "guestbook")

  private val parkingAdapter: JsonAdapter<ParkingSettingsModuleJson?> =
      moshi.adapter(ParkingSettingsModuleJson::class.java, emptySet(), "parking")

  /**
   * The map's value type must be the boxed Boolean because a generic type argument cannot be
   * primitive; the parameterized type asks Moshi for a map adapter with String keys and Boolean
   * values.
   */
  private val tutorialAdapter: JsonAdapter<Map<String, Boolean>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Boolean::class.javaObjectType), emptySet(), "tutorial")

  override fun fromJson(reader: JsonReader): SettingsModulesJson {
    // Modules missing from the JSON stay null, and a module key given twice keeps only its last
    // value.
    var access: AccessSettingsModuleJson? = null
    var community: CommunitySettingsModuleJson? = null
    var events: BaseSettingsModuleJson? = null
    var facility_reports: BaseSettingsModuleJson? = null
    var forums_and_market: BaseSettingsModuleJson? = null
    var guestbook: GuestbookSettingsModuleJson? = null
    var news: BaseSettingsModuleJson? = null
    var parking: ParkingSettingsModuleJson? = null
    var reservations: BaseSettingsModuleJson? = null
    var special_offers: BaseSettingsModuleJson? = null
    var transport: BaseSettingsModuleJson? = null
    var tutorial: Map<String, Boolean>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name not in options returns -1 without being consumed, which is why the -1 branch skips
      // both the name and its value.
      when (reader.selectName(options)) {
        0 -> access = accessAdapter.fromJson(reader)
        1 -> community = communityAdapter.fromJson(reader)
        2 -> events = baseModuleAdapter.fromJson(reader)
        3 -> facility_reports = baseModuleAdapter.fromJson(reader)
        4 -> forums_and_market = baseModuleAdapter.fromJson(reader)
        5 -> guestbook = guestbookAdapter.fromJson(reader)
        6 -> news = baseModuleAdapter.fromJson(reader)
        7 -> parking = parkingAdapter.fromJson(reader)
        8 -> reservations = baseModuleAdapter.fromJson(reader)
        9 -> special_offers = baseModuleAdapter.fromJson(reader)
        10 -> transport = baseModuleAdapter.fromJson(reader)
        11 -> tutorial = tutorialAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value, however deeply nested, keeps the reader aligned on the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The result is built only after every key has been seen, so modules can appear in any order.
    return SettingsModulesJson(
        access = access,
        community = community,
        events = events,
        facility_reports = facility_reports,
        forums_and_market = forums_and_market,
        guestbook = guestbook,
        news = news,
        parking = parking,
        reservations = reservations,
        special_offers = special_offers,
        transport = transport,
        tutorial = tutorial
    )
  }

  override fun toJson(writer: JsonWriter, value: SettingsModulesJson?) {
    // A null argument throws; wrapping this adapter with nullSafe() lets a null be written
    // instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every module key is written even when its value is null; how that null is rendered is left
    // to the delegate and the writer.
    writer.beginObject()
    writer.name("access")
    accessAdapter.toJson(writer, value.access)
    writer.name("community")
    communityAdapter.toJson(writer, value.community)
    writer.name("events")
    baseModuleAdapter.toJson(writer, value.events)
    writer.name("facility_reports")
    baseModuleAdapter.toJson(writer, value.facility_reports)
    writer.name("forums_and_market")
    baseModuleAdapter.toJson(writer, value.forums_and_market)
    writer.name("guestbook")
    guestbookAdapter.toJson(writer, value.guestbook)
    writer.name("news")
    baseModuleAdapter.toJson(writer, value.news)
    writer.name("parking")
    parkingAdapter.toJson(writer, value.parking)
    writer.name("reservations")
    baseModuleAdapter.toJson(writer, value.reservations)
    writer.name("special_offers")
    baseModuleAdapter.toJson(writer, value.special_offers)
    writer.name("transport")
    baseModuleAdapter.toJson(writer, value.transport)
    writer.name("tutorial")
    tutorialAdapter.toJson(writer, value.tutorial)
    writer.endObject()
  }

  /**
   * 41 is the exact length of the string built: 21 characters of prefix, 19 of class name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SettingsModulesJson").append(')')
  }
}
