/*
 * Reads and writes a JSON object whose only recognised key, "about", holds an AboutJson. The value
 * is delegated to an adapter looked up from Moshi once at construction, and other keys are skipped
 * when reading.
 */
package com.mitanix.component_about.data.json.response

import com.mitanix.component_about.data.json.entity.AboutJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetAboutResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GetAboutResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("about")

  private val aboutJsonAdapter: JsonAdapter<AboutJson> = moshi.adapter(AboutJson::class.java,
      emptySet(), "about")

  /**
   * Capacity 42 equals 21 lead-in characters, 20 for GetAboutResponseJson and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("GetAboutResponseJson").append(')') }

  override fun fromJson(reader: JsonReader): GetAboutResponseJson {
    var about: AboutJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // "about": null throws here at once; an absent key throws only after endObject, so {} also
        // fails.
        0 -> about = aboutJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("about",
            "about", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetAboutResponseJson(
        about = about ?: throw Util.missingProperty("about", "about", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetAboutResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("about")
    aboutJsonAdapter.toJson(writer, value_.about)
    writer.endObject()
  }
}
