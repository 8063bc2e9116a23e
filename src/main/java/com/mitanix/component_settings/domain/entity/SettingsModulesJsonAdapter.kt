/*
 * Converts a settings JSON object with twelve module keys to and from SettingsModules using Moshi.
 * fromJson reads keys in any order, hands each value to a child adapter chosen by the value's
 * type, and records in a bit mask which keys appeared. It then builds the result with the primary
 * constructor if all twelve appeared, and through the cached reflective defaults constructor if
 * any were absent. toJson writes all twelve keys in a fixed order, and the child adapters and
 * cached constructor are kept between calls.
 */
package com.mitanix.component_settings.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SettingsModulesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SettingsModules>() {
  /**
   * The position of each name here is the index selectName returns, and it must match both the
   * when branch and the mask bit (index i clears bit 1 shl i). Reordering this list without
   * changing both would store values in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access", "community", "events", "facilityReports",
      "forumsAndMarket", "guestbook", "news", "parking", "reservations", "specialOffers", "transport",
      "tutorial")

  private val accessAdapter: JsonAdapter<AccessSettingsModule> =
      moshi.adapter(AccessSettingsModule::class.java, emptySet(), "access")

  private val communityAdapter: JsonAdapter<CommunitySettingsModule> =
      moshi.adapter(CommunitySettingsModule::class.java, emptySet(), "community")

  /**
   * One adapter serves all eight keys whose type is BaseSettingsModule, so events,
   * facilityReports, forumsAndMarket, news, reservations, specialOffers and transport are all read
   * and written through it.
   */
  private val baseModuleAdapter: JsonAdapter<BaseSettingsModule> =
      moshi.adapter(BaseSettingsModule::class.java, emptySet(), "events")

  private val guestbookAdapter: JsonAdapter<GuestbookSettingsModule?> =
      moshi.adapter(GuestbookSettingsModule::class.java, emptySet(), "guestbook")

  private val parkingAdapter: JsonAdapter<ParkingSettingsModule> =
      moshi.adapter(ParkingSettingsModule::class.java, emptySet(), "parking")

  private val tutorialAdapter: JsonAdapter<TutorialSettingsModule> =
      moshi.adapter(TutorialSettingsModule::class.java, emptySet(), "tutorial")

  @Volatile
  private var cachedConstructor: Constructor<SettingsModules>? = null

  /**
   * The capacity 37 is the exact length of "GeneratedJsonAdapter(SettingsModules)": 21 + 15 + 1.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SettingsModules").append(')')
  }

  override fun fromJson(reader: JsonReader): SettingsModules {
    reader.beginObject()
    // Starts with every bit set, and each key that is read clears its own bit. Bits still set when
    // the object ends mark properties that were absent and must take their Kotlin defaults. A
    // duplicated key overwrites the earlier value and clears the same bit again.
    var mask0 = -1
    var accessModule: AccessSettingsModule? = null
    var communityModule: CommunitySettingsModule? = null
    var eventsModule: BaseSettingsModule? = null
    var facilityReportsModule: BaseSettingsModule? = null
    var forumsAndMarketModule: BaseSettingsModule? = null
    var guestbookModule: GuestbookSettingsModule? = null
    var newsModule: BaseSettingsModule? = null
    var parkingModule: ParkingSettingsModule? = null
    var reservationsModule: BaseSettingsModule? = null
    var specialOffersModule: BaseSettingsModule? = null
    var transportModule: BaseSettingsModule? = null
    var tutorialModule: TutorialSettingsModule? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed together with their values, so extra fields in the JSON are
          // ignored instead of failing the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          accessModule = accessAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          communityModule = communityAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          eventsModule = baseModuleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          facilityReportsModule = baseModuleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          forumsAndMarketModule = baseModuleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          guestbookModule = guestbookAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          newsModule = baseModuleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          parkingModule = parkingAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          reservationsModule = baseModuleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          specialOffersModule = baseModuleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          transportModule = baseModuleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          tutorialModule = tutorialAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
      }
    }
    // Absent keys are only judged after the whole object has been consumed, because the keys may
    // arrive in any order.
    reader.endObject()
    // Every property was present, so the primary constructor can be used directly.
    if (mask0 == 0x00000fff.inv()) {
      return SettingsModules(
          accessModule = accessModule,
          communityModule = communityModule,
          eventsModule = eventsModule,
          facilityReportsModule = facilityReportsModule,
          forumsAndMarketModule = forumsAndMarketModule,
          guestbookModule = guestbookModule,
          newsModule = newsModule,
          parkingModule = parkingModule,
          reservationsModule = reservationsModule,
          specialOffersModule = specialOffersModule,
          transportModule = transportModule,
          tutorialModule = tutorialModule
      )
    }
    // Otherwise the synthetic defaults constructor fills in the absent properties.
    val localConstructor: Constructor<SettingsModules> = this.cachedConstructor ?:
        SettingsModules::class.java.getDeclaredConstructor(AccessSettingsModule::class.java,
        CommunitySettingsModule::class.java, BaseSettingsModule::class.java, BaseSettingsModule::class.java,
        BaseSettingsModule::class.java, GuestbookSettingsModule::class.java, BaseSettingsModule::class.java,
        ParkingSettingsModule::class.java, BaseSettingsModule::class.java, BaseSettingsModule::class.java,
        BaseSettingsModule::class.java, TutorialSettingsModule::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.cachedConstructor = it }
    // The last two arguments are the mask and the null marker that the synthetic constructor
    // expects. For example, if only access and parking were present, mask0 is -1 with bits 0x1 and
    // 0x80 cleared, so the other ten properties get their defaults.
    return localConstructor.newInstance(
        accessModule,// 0
        communityModule, // 1
        eventsModule, // 2
        facilityReportsModule, // 3
        forumsAndMarketModule, // 4
        guestbookModule, // 5
        newsModule, // 6
        parkingModule, // 7
        reservationsModule, // 8
        specialOffersModule, // 9
        transportModule, // 10
        tutorialModule, // 11
        mask0, // 12
        null // 13
    )
  }

  override fun toJson(writer: JsonWriter, value: SettingsModules?) {
    // A null top-level value is rejected here instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is always written, including those whose module is null, and each nested value
    // goes through the same adapter that reads it.
    writer.beginObject()
    writer.name("access")
    this.accessAdapter.toJson(writer, value.accessModule)
    writer.name("community")
    this.communityAdapter.toJson(writer, value.communityModule)
    writer.name("events")
    this.baseModuleAdapter.toJson(writer, value.eventsModule)
    writer.name("facilityReports")
    this.baseModuleAdapter.toJson(writer, value.facilityReportsModule)
    writer.name("forumsAndMarket")
    this.baseModuleAdapter.toJson(writer, value.forumsAndMarketModule)
    writer.name("guestbook")
    this.guestbookAdapter.toJson(writer, value.guestbookModule)
    writer.name("news")
    this.baseModuleAdapter.toJson(writer, value.newsModule)
    writer.name("parking")
    this.parkingAdapter.toJson(writer, value.parkingModule)
    writer.name("reservations")
    this.baseModuleAdapter.toJson(writer, value.reservationsModule)
    writer.name("specialOffers")
    this.baseModuleAdapter.toJson(writer, value.specialOffersModule)
    writer.name("transport")
    this.baseModuleAdapter.toJson(writer, value.transportModule)
    writer.name("tutorial")
    this.tutorialAdapter.toJson(writer, value.tutorialModule)
    writer.endObject()
  }
}
