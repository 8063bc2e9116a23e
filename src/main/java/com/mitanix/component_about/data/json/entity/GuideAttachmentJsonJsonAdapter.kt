/*
 * Converts between JSON objects and GuideAttachmentJson with Moshi. fromJson matches keys against
 * a fixed name table, reads each value with a delegate adapter, and records in a bitmask which
 * optional keys appeared. When all optional keys were seen, it calls the plain constructor.
 * Otherwise it calls a constructor that takes the mask, so absent keys get their declared
 * defaults. toJson writes all five keys back in the same order, and the reflected constructor is
 * cached in a field after its first use.
 */
package com.mitanix.component_about.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JSON adapter for [GuideAttachmentJson].
 */
public class GuideAttachmentJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GuideAttachmentJson>() {
  /**
   * The index order here drives the when branches in fromJson: 0 is id through 4 is
   * about_guide_id, and any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "file_name", "rank",
      "file_id", "about_guide_id")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val fileNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "file_name")

  /**
   * Also reused for about_guide_id, since both fields are nullable Int.
   */
  private val rankAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "rank")

  private val fileIdAdapter: JsonAdapter<ImageJson?> = moshi.adapter(ImageJson::class.java,
      emptySet(), "file_id")

  /**
   * Filled on the first read that lacks an optional key. Volatile lets other threads see the
   * cached constructor, so later reads skip the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GuideAttachmentJson>? = null

  override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("GuideAttachmentJson").append(')') }

  override fun fromJson(reader: JsonReader): GuideAttachmentJson {
    var id: Long? = null
    var file_name: String? = null
    var rank: Int? = null
    var file_id: ImageJson? = null
    var about_guide_id: Int? = null
    // Starts with all bits set. Bits 0x2, 0x4, 0x8 and 0x10 are cleared as file_name, rank,
    // file_id and about_guide_id arrive. Bit 0x1 for id is never cleared because id has no
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id fails here, while a missing id fails after the loop with
        // missingProperty.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          file_name = fileNameAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          rank = rankAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          file_id = fileIdAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          about_guide_id = rankAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -31 is -1 with bits 0x2, 0x4, 0x8 and 0x10 cleared, so all four optional keys were present.
    // If only rank is missing, mask0 is -27 and the default-value path below runs instead.
    if (mask0 == -31) {
      @Suppress("UNCHECKED_CAST")
      return GuideAttachmentJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        file_name = file_name,
        rank = rank,
        file_id = file_id,
        about_guide_id = about_guide_id
      )
    }
    val localConstructor: Constructor<GuideAttachmentJson> = this.constructorRef ?:
        GuideAttachmentJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            String::class.java, Int::class.javaObjectType, ImageJson::class.java,
            Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // The mask tells the constructor which parameters to replace with their defaults, and the
    // final null fills the marker parameter.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        file_name,
        rank,
        file_id,
        about_guide_id,
        mask0,
        null
    )
  }

  /**
   * A null value is rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: GuideAttachmentJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("file_name")
    fileNameAdapter.toJson(writer, value_.file_name)
    writer.name("rank")
    rankAdapter.toJson(writer, value_.rank)
    writer.name("file_id")
    fileIdAdapter.toJson(writer, value_.file_id)
    writer.name("about_guide_id")
    rankAdapter.toJson(writer, value_.about_guide_id)
    writer.endObject()
  }
}
