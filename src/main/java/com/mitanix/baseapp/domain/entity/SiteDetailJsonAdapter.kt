/*
 * Converts SiteDetail to and from a JSON object with the keys partner and timezone. Each value is
 * handed to an adapter taken from the given Moshi at construction. Reading fills local variables
 * in any key order and builds the object only after the closing brace. Writing emits both keys in
 * a fixed order.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SiteDetailJsonAdapter(moshi: Moshi) : JsonAdapter<SiteDetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("partner", "timezone")

  private val partnerAdapter: JsonAdapter<SitePartner?> = moshi.adapter(SitePartner::class.java,
      emptySet(), "partner")

  private val timezoneAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "timezone")

  /**
   * Keys may arrive in any order, and a repeated key overwrites the earlier value. A missing or
   * null partner stays null. Timezone must be present and non-null, or a JsonDataException is
   * thrown.
   */
  public override fun fromJson(reader: JsonReader): SiteDetail {
    var partner: SitePartner? = null
    var timezone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> partner = partnerAdapter.fromJson(reader)
        1 -> timezone = timezoneAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone",
            "timezone", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SiteDetail(
        partner = partner,
        timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SiteDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("partner")
    partnerAdapter.toJson(writer, value_.partner)
    writer.name("timezone")
    timezoneAdapter.toJson(writer, value_.timezone)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SiteDetail").append(')') }
}
