/*
 * Reads and writes DocumentFileJson as a JSON object with the keys id, uuid, url and
 * thumbnail_pattern, using Moshi. fromJson accepts the keys in any order and skips unknown ones.
 * It also records in a bit mask which of the three defaulted properties appeared. If all three
 * did, it calls the primary constructor; otherwise it calls the Kotlin defaults constructor,
 * looked up by reflection and cached, so missing properties take their default values. toJson
 * writes all four keys in a fixed order.
 */
package com.mitanix.component_about.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class DocumentFileJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DocumentFileJson>() {
  /**
   * Each name's position in this list is the index selectName returns, so the list must stay in
   * step with the when branches in fromJson.
   */
  private val options: Options = Options.of("id", "uuid", "url", "thumbnail_pattern")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * Shared by uuid, url and thumbnail_pattern, which are all nullable strings.
   */
  private val uuidAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "uuid")

  @Volatile
  private var constructorCache: Constructor<DocumentFileJson>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"DocumentFileJson"})"

  override fun toJson(writer: JsonWriter, value_: DocumentFileJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("uuid")
    uuidAdapter.toJson(writer, value_.uuid)
    writer.name("url")
    uuidAdapter.toJson(writer, value_.url)
    writer.name("thumbnail_pattern")
    uuidAdapter.toJson(writer, value_.thumbnail_pattern)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): DocumentFileJson {
    var id: Long? = null
    var uuid: String? = null
    var url: String? = null
    var thumbnail_pattern: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for id throws here, while an absent id is caught later by missingProperty.
          id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        1 -> {
          uuid = uuidAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          url = uuidAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          thumbnail_pattern = uuidAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bit 0 stands for id, which has no default and is never cleared. Bits 1 to 3 are cleared for
    // uuid, url and thumbnail_pattern, so all three present gives 0xfffffff1. With only uuid
    // present, the mask is 0xfffffffd and control falls through to the defaults constructor.
    if (mask0 == 0xfffffff1.toInt()) {
      // Every defaulted property was read, so the primary constructor can be called directly.
      return DocumentFileJson(
          id = id ?: throw missingProperty("id", "id", reader),
          uuid = uuid,
          url = url,
          thumbnail_pattern = thumbnail_pattern
      )
    }
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<DocumentFileJson> = this.constructorCache ?:
        DocumentFileJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
    // The mask tells the constructor which arguments to replace with defaults, and the trailing
    // null fills the marker parameter.
    return localConstructor.newInstance(
        id ?: throw missingProperty("id", "id", reader),
        uuid,
        url,
        thumbnail_pattern,
        mask0,
        null
    )
  }
}
