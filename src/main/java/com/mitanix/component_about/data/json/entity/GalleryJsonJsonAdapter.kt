/*
 * Converts GalleryJson to and from a JSON object with the keys id, title, type, rank and file. The
 * class declares no defaults, so fromJson needs no mask or reflection. It collects the values,
 * skips unknown keys and calls the constructor directly. Absent nullable fields are left null, and
 * a null or missing id throws.
 */
package com.mitanix.component_about.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.mitanix.baseapp.data.json.entity.ImageJson

public class GalleryJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GalleryJson>() {
  private val options: Options = Options.of("id", "title", "type", "rank", "file")

  /**
   * id is read with Moshi's general Object adapter. A JSON number becomes a Double (7 reads as
   * 7.0), text becomes a String, and objects or arrays become maps or lists.
   */
  private val idAdapter: JsonAdapter<Any> = moshi.adapter<Any>(Any::class.java, emptySet(), "id")

  private val titleAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "title")

  /**
   * The boxed Integer type lets a JSON null rank come back as null instead of failing.
   */
  private val rankAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "rank")

  private val fileAdapter: JsonAdapter<ImageJson?> = moshi.adapter<ImageJson?>(ImageJson::class.java,
      emptySet(), "file")

  override fun toString(): String = "GeneratedJsonAdapter(${"GalleryJson"})"

  override fun toJson(writer: JsonWriter, value_: GalleryJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("type")
    titleAdapter.toJson(writer, value_.type)
    writer.name("rank")
    rankAdapter.toJson(writer, value_.rank)
    writer.name("file")
    fileAdapter.toJson(writer, value_.file)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): GalleryJson {
    var id: Any? = null
    var title: String? = null
    var type: String? = null
    var rank: Int? = null
    var file: ImageJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        // title and type share one string adapter.
        1 -> title = titleAdapter.fromJson(reader)
        2 -> type = titleAdapter.fromJson(reader)
        3 -> rank = rankAdapter.fromJson(reader)
        4 -> file = fileAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GalleryJson(
        id = id ?: throw missingProperty("id", "id", reader),
        title = title,
        type = type,
        rank = rank,
        file = file
    )
  }
}
