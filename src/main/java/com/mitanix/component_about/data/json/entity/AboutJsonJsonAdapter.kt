/*
 * Maps AboutJson to and from JSON by handing each of its four keys to a nested Moshi adapter that
 * is built once in the constructor. fromJson reads keys in any order, skips unknown ones and
 * leaves missing or null keys as null, so any set of keys yields an object. writeAboutJson emits
 * all four keys in a fixed order and passes nulls through the nested adapters.
 */
package com.mitanix.component_about.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.mitanix.baseapp.data.json.entity.ImageJson

class AboutJsonJsonAdapter(moshi: Moshi) : JsonAdapter<AboutJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("about_building", "architect",
      "gallery", "facts")

  private val aboutBuildingAdapter: JsonAdapter<AboutBuildingJson?> =
      moshi.adapter(AboutBuildingJson::class.java, emptySet(), "about_building")

  private val architectAdapter: JsonAdapter<AboutArchitectJson?> =
      moshi.adapter(AboutArchitectJson::class.java, emptySet(), "architect")

  /**
   * Lists need a parameterized type so Moshi can pick an element adapter for ImageJson; a raw List
   * class would lose the element type.
   */
  private val galleryAdapter: JsonAdapter<List<ImageJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageJson::class.java), emptySet(),
      "gallery")

  private val factsAdapter: JsonAdapter<List<AboutFactJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AboutFactJson::class.java),
      emptySet(), "facts")

  override fun toJson(writer: JsonWriter, value: AboutJson?) {
    writeAboutJson(writer, value)
  }

  override fun fromJson(reader: JsonReader): AboutJson {
    reader.beginObject()
    var aboutBuilding: AboutBuildingJson? = null
    var architect: AboutArchitectJson? = null
    var gallery: List<ImageJson>? = null
    var facts: List<AboutFactJson>? = null
    while (reader.hasNext()) {
      // selectName returns the option's index; if a key repeats, the later value overwrites the
      // earlier one.
      when (reader.selectName(options)) {
        0 -> aboutBuilding = aboutBuildingAdapter.fromJson(reader)
        1 -> architect = architectAdapter.fromJson(reader)
        2 -> gallery = galleryAdapter.fromJson(reader)
        3 -> facts = factsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AboutJson(aboutBuilding, architect, gallery, facts)
  }

  fun writeAboutJson(writer: JsonWriter, value: AboutJson?) {
      if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") 
          writer.beginObject()
      writer.name("about_building")
      aboutBuildingAdapter.toJson(writer, value.about_building)
      writer.name("architect")
      architectAdapter.toJson(writer, value.architect)
      writer.name("gallery")
      galleryAdapter.toJson(writer, value.gallery)
      writer.name("facts")
      factsAdapter.toJson(writer, value.facts)
      writer.endObject()
  }

  override fun toString(): String {
    // 31 is the exact length: the 21-character prefix, the 9-character type name and the closing
    // parenthesis.
    val sb = StringBuilder(31)
    sb.append("GeneratedJsonAdapter(").append("AboutJson").append(')')
    return sb.toString()
  }
}
