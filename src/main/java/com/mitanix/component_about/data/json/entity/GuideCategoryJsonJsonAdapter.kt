/*
 * Maps GuideCategoryJson to and from JSON with Moshi, requiring id and name and leaving guides
 * null when absent. Guides are read through a List adapter built for GuideJson elements, so each
 * entry goes through the adapter Moshi resolves for GuideJson.
 */
package com.mitanix.component_about.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GuideCategoryJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GuideCategoryJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "guides")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * The parameterized List<GuideJson> type makes Moshi pick an element adapter for GuideJson
   * rather than reading plain maps.
   */
  private val guidesAdapter: JsonAdapter<List<GuideJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GuideJson::class.java), emptySet(),
      "guides")

  override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("GuideCategoryJson").append(')') }

  override fun fromJson(reader: JsonReader): GuideCategoryJson {
    var id: Int? = null
    var name: String? = null
    var guides: List<GuideJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // name is non-nullable, so a JSON null throws here, just as it does for id.
        1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // An explicit null and a missing guides key both leave guides as null.
        2 -> guides = guidesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both required fields are checked again after the loop. For example, an object holding only
    // id and guides fails with missingProperty for name.
    return GuideCategoryJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        guides = guides
    )
  }

  override fun toJson(writer: JsonWriter, value_: GuideCategoryJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("guides")
    guidesAdapter.toJson(writer, value_.guides)
    writer.endObject()
  }
}
