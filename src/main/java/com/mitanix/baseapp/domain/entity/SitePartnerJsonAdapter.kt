/*
 * Converts SitePartner to and from a JSON object with the keys darkLogo, lightLogo, name and url.
 * One nullable String adapter serves all four fields, so any key may be missing or null and
 * reading never fails on absence. Unknown keys are skipped. Writing emits all four names in a
 * fixed order.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SitePartnerJsonAdapter(moshi: Moshi) : JsonAdapter<SitePartner>() {
  private val options: JsonReader.Options = JsonReader.Options.of("darkLogo", "lightLogo", "name",
      "url")

  /**
   * Registered under the darkLogo name but reused for every field.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "darkLogo")

  public override fun fromJson(reader: JsonReader): SitePartner {
    var darkLogo: String? = null
    var lightLogo: String? = null
    var name: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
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
    // Any key not seen in the object stays null.
    return SitePartner(
        darkLogo = darkLogo,
        lightLogo = lightLogo,
        name = name,
        url = url
    )
  }

  /**
   * A null SitePartner must be handled by a nullSafe wrapper; null fields inside it are passed to
   * the adapter unchanged.
   */
  public override fun toJson(writer: JsonWriter, value_: SitePartner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("darkLogo")
    stringAdapter.toJson(writer, value_.darkLogo)
    writer.name("lightLogo")
    stringAdapter.toJson(writer, value_.lightLogo)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SitePartner").append(')') }
}
