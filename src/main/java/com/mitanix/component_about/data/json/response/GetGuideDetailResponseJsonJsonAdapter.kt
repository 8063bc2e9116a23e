/*
 * Reads and writes GetGuideDetailResponseJson as a JSON object with one "guide" field. The field's
 * value is handled by a Moshi adapter for GuideJson, which is fetched once when this adapter is
 * constructed. fromJson matches each name against a prepared options list and skips unknown
 * fields. It builds the result only after the object closes, so a missing or null guide fails with
 * a Moshi error rather than leaving the field null.
 */
package com.mitanix.component_about.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.mitanix.component_about.data.json.entity.GuideJson

class GetGuideDetailResponseJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetGuideDetailResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("guide")

  private val guideJsonAdapter: JsonAdapter<GuideJson> = moshi.adapter(GuideJson::class.java, emptySet(), "guide")


  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("GetGuideDetailResponseJson").append(')') }

  override fun fromJson(reader: JsonReader): GetGuideDetailResponseJson? {
    var guide: GuideJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for guide throws here, while an absent key is caught after the loop instead.
        0 -> guide = guideJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guide", "guide", reader)
        -1 -> {
          // Index -1 marks an unknown name, and skipping both the name and its value keeps the
          // reader positioned at the next field.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetGuideDetailResponseJson(
        guide = guide ?: throw Util.missingProperty("guide", "guide", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetGuideDetailResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("guide")
    guideJsonAdapter.toJson(writer, value_.guide)
    writer.endObject()
  }
}
