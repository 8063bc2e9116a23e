/*
 * Reads and writes SiteDetailJson field by field and hands the nested partner object to an adapter
 * obtained from the shared Moshi instance. Timezone is required, while partner may be null or
 * absent and then stays null.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SiteDetailJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SiteDetailJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("partner", "timezone")

  /**
   * Declared nullable so that a JSON null for partner passes through without the unexpected-null
   * check that timezone gets.
   */
  private val partnerAdapter: JsonAdapter<SitePartnerJson?> =
      moshi.adapter(SitePartnerJson::class.java, emptySet(), "partner")

  private val timezoneAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "timezone")

  /**
   * Capacity 36 matches the appended text: 21 + 14 + 1 characters.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SiteDetailJson").append(')') }

  public override fun fromJson(reader: JsonReader): SiteDetailJson {
    var partner: SitePartnerJson? = null
    var timezone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> partner = partnerAdapter.fromJson(reader)
        1 -> timezone = timezoneAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("timezone", "timezone", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Partner needs no fallback because it starts as null, so only a missing timezone makes the
    // read fail.
    return SiteDetailJson(
        partner = partner,
        timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SiteDetailJson?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same fixed order as the options, with partner first.
    writer.beginObject()
    writer.name("partner")
    partnerAdapter.toJson(writer, value.partner)
    writer.name("timezone")
    timezoneAdapter.toJson(writer, value.timezone)
    writer.endObject()
  }
}
