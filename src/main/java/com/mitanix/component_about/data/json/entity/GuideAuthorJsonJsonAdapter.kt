/*
 * Reads and writes GuideAuthorJson with Moshi. fromJson walks the object's keys, dispatches on
 * each key's index in a fixed name table, skips unknown keys, and then builds the author. toJson
 * writes the four keys back in the same order. Only id must be present and non-null, and the other
 * fields stay null when absent.
 */
package com.mitanix.component_about.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GuideAuthorJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GuideAuthorJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "company", "image")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * Shared by name and company, since both are nullable strings.
   */
  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val imageAdapter: JsonAdapter<ImageJson?> = moshi.adapter(ImageJson::class.java,
      emptySet(), "image")

  override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("GuideAuthorJson").append(')') }

  override fun fromJson(reader: JsonReader): GuideAuthorJson {
    var id: Long? = null
    var name: String? = null
    var company: String? = null
    var image: ImageJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null id throws unexpectedNull at once, while an absent id is caught after endObject by
        // missingProperty.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = nameAdapter.fromJson(reader)
        2 -> company = nameAdapter.fromJson(reader)
        3 -> image = imageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No bitmask is kept here, so any optional key that never appeared is passed to the
    // constructor as null.
    return GuideAuthorJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name,
        company = company,
        image = image
    )
  }

  override fun toJson(writer: JsonWriter, value_: GuideAuthorJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("company")
    nameAdapter.toJson(writer, value_.company)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
