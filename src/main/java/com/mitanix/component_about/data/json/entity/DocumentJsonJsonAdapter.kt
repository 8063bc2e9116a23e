/*
 * Converts DocumentJson to and from a JSON object with the keys id, name, description, size, mime
 * and file. fromJson clears one mask bit for each defaulted key it reads. If all five appeared, it
 * calls the primary constructor; otherwise it calls the cached reflective defaults constructor,
 * passing the mask so absent fields fall back to null. The nested file object is handed to the
 * adapter Moshi supplies for DocumentFileJson.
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

public class DocumentJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DocumentJson>() {
  private val options: Options = Options.of("id", "name", "description", "size", "mime", "file")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * Used for all four string fields: name, description, size and mime.
   */
  private val nameAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "name")

  private val fileAdapter: JsonAdapter<DocumentFileJson?> =
      moshi.adapter<DocumentFileJson?>(DocumentFileJson::class.java, emptySet(), "file")

  @Volatile
  private var constructorCache: Constructor<DocumentJson>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"DocumentJson"})"

  override fun toJson(writer: JsonWriter, value_: DocumentJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("description")
    nameAdapter.toJson(writer, value_.description)
    writer.name("size")
    nameAdapter.toJson(writer, value_.size)
    writer.name("mime")
    nameAdapter.toJson(writer, value_.mime)
    writer.name("file")
    fileAdapter.toJson(writer, value_.file)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): DocumentJson {
    var id: Long? = null
    var name: String? = null
    var description: String? = null
    var size: String? = null
    var mime: String? = null
    var file: DocumentFileJson? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id is a primitive Long, so a JSON null is rejected here rather than stored.
          id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = nameAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          description = nameAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          size = nameAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          mime = nameAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          // An explicit null sets file to null and still clears its bit. Since every default here
          // is null, an absent key and a null key yield the same object.
          file = fileAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc1 has bits 1 to 5 cleared, one per defaulted field. For input {"id":5,"name":"a"}
    // the mask is 0xfffffffd, so the defaults constructor runs with bits 2 to 5 set and fills
    // description, size, mime and file with null.
    if (mask0 == 0xffffffc1.toInt()) {
      // Every defaulted property was read, so the primary constructor can be called directly.
      return DocumentJson(
          id = id ?: throw missingProperty("id", "id", reader),
          name = name,
          description = description,
          size = size,
          mime = mime,
          file = file
      )
    }
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<DocumentJson> = this.constructorCache ?:
        DocumentJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
        String::class.java, String::class.java, String::class.java, String::class.java,
        DocumentFileJson::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
    // The arguments follow the defaults-constructor signature: the six fields, then the mask, then
    // null for the marker parameter.
    return localConstructor.newInstance(
        id ?: throw missingProperty("id", "id", reader),
        name,
        description,
        size,
        mime,
        file,
        mask0,
        null
    )
  }
}
