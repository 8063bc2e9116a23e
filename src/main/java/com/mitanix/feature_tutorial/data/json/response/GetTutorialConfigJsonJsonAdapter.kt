/*
 * Reads and writes GetTutorialConfigJson as an object with one tutorials key, whose list is
 * handled by a list adapter Moshi builds for TutorialConfigJson elements. Unlike the per-entry
 * adapter, it rejects input instead of leaving the field null: a null list or an absent key raises
 * an error.
 */
package com.mitanix.feature_tutorial.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.mitanix.feature_tutorial.data.json.entity.TutorialConfigJson
import com.squareup.moshi.`internal`.Util

class GetTutorialConfigJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetTutorialConfigJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tutorials")

  /**
   * Types.newParameterizedType keeps the element type, so each element is read by Moshi's adapter
   * for TutorialConfigJson.
   */
  private val tutorialsAdapter: JsonAdapter<List<TutorialConfigJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TutorialConfigJson::class.java), emptySet(), "tutorials")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("GetTutorialConfigJson").append(')')
    }

  override fun fromJson(reader: JsonReader): GetTutorialConfigJson {
    var tutorials: List<TutorialConfigJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // {"tutorials":null} fails here with a JsonDataException naming the path.
        0 -> tutorials = tutorialsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tutorials",
            "tutorials", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetTutorialConfigJson(
        tutorials = tutorials ?: throw Util.missingProperty("tutorials", "tutorials", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetTutorialConfigJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tutorials")
    tutorialsAdapter.toJson(writer, value.tutorials)
    writer.endObject()
  }
}
