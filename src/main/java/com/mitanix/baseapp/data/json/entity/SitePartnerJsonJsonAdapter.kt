/*
 * Reads and writes SitePartnerJson, whose four string fields are all optional. A key that is
 * absent or null just leaves its field null, and unknown keys are skipped, so no key is ever
 * required.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SitePartnerJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SitePartnerJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("darkLogo", "lightLogo", "name",
      "url")

  /**
   * One nullable String adapter serves all four fields, since they share the same type.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "darkLogo")

  /**
   * Capacity 37 equals the appended text: 21 + 15 + 1 characters.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SitePartnerJson").append(')') }

  public override fun fromJson(reader: JsonReader): SitePartnerJson {
    var darkLogo: String? = null
    var lightLogo: String? = null
    var name: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the order given to options: darkLogo is 0, lightLogo 1, name 2 and url 3.
      when (reader.selectName(options)) {
        0 -> darkLogo = stringAdapter.fromJson(reader)
        1 -> lightLogo = stringAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader)
        3 -> url = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No missing-property checks are needed, since every parameter accepts null.
    return SitePartnerJson(
        darkLogo = darkLogo,
        lightLogo = lightLogo,
        name = name,
        url = url
    )
  }

  public override fun toJson(writer: JsonWriter, value: SitePartnerJson?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is handed to the writer, null ones included, in the same order as the options.
    writer.beginObject()
    writer.name("darkLogo")
    stringAdapter.toJson(writer, value.darkLogo)
    writer.name("lightLogo")
    stringAdapter.toJson(writer, value.lightLogo)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
