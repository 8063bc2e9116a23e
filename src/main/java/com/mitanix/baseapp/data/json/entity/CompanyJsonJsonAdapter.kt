/*
 * Converts CompanyJson to and from JSON through Moshi. Each key is matched by its position in a
 * fixed name list, and each value goes to a per-type adapter obtained once at construction.
 * Reading collects fields into local nullables and then requires that id and name exist. Writing
 * emits all fourteen keys in declaration order.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CompanyJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyJson>() {
  /**
   * selectName returns the position of a name in this list, so the when branches in fromJson
   * depend on this exact order. Inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid", "name", "annotation", "content",
      "category", "phone", "image", "url", "email", "facebook", "linkedin", "location",
      "sso_provider")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
      "id")

  /**
   * One string adapter serves uuid and every other optional text field. name has its own adapter
   * so that only its result is null-checked.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val imageAdapter: JsonAdapter<ImageJson> = moshi.adapter(ImageJson::class.java, emptySet(),
      "image")

  public override fun fromJson(reader: JsonReader): CompanyJson {
    var id: Long? = null
    var uuid: String? = null
    var name: String? = null
    var annotation: String? = null
    var content: String? = null
    var category: String? = null
    var phone: String? = null
    var image: ImageJson? = null
    var url: String? = null
    var email: String? = null
    var facebook: String? = null
    var linkedin: String? = null
    var location: String? = null
    var sso_provider: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key returns -1 and is skipped together with its value, so extra fields do not
      // break parsing. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = longAdapter.fromJson(reader)
          // An explicit JSON null for id fails here. That error differs from the missing-key error
          // raised after the loop.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> uuid = stringAdapter.fromJson(reader)
        2 -> {
          name = nameAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        3 -> annotation = stringAdapter.fromJson(reader)
        4 -> content = stringAdapter.fromJson(reader)
        5 -> category = stringAdapter.fromJson(reader)
        6 -> phone = stringAdapter.fromJson(reader)
        7 -> image = imageAdapter.fromJson(reader)
        8 -> url = stringAdapter.fromJson(reader)
        9 -> email = stringAdapter.fromJson(reader)
        10 -> facebook = stringAdapter.fromJson(reader)
        11 -> linkedin = stringAdapter.fromJson(reader)
        12 -> location = stringAdapter.fromJson(reader)
        13 -> sso_provider = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Absence is checked only after the whole object has been consumed, so a missing id or name
    // throws even when all other fields parsed.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (name == null) {
      throw Util.missingProperty("name", "name", reader)
    }
    return CompanyJson(
        id = id,
        uuid = uuid,
        name = name,
        annotation = annotation,
        content = content,
        category = category,
        phone = phone,
        image = image,
        url = url,
        email = email,
        facebook = facebook,
        linkedin = linkedin,
        location = location,
        sso_provider = sso_provider
    )
  }

  public override fun toJson(writer: JsonWriter, value: CompanyJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list, including optional ones whose value
    // is null. Whether those null entries appear in the output depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("uuid")
    stringAdapter.toJson(writer, value.uuid)
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("annotation")
    stringAdapter.toJson(writer, value.annotation)
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("category")
    stringAdapter.toJson(writer, value.category)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("image")
    imageAdapter.toJson(writer, value.image)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("facebook")
    stringAdapter.toJson(writer, value.facebook)
    writer.name("linkedin")
    stringAdapter.toJson(writer, value.linkedin)
    writer.name("location")
    stringAdapter.toJson(writer, value.location)
    writer.name("sso_provider")
    stringAdapter.toJson(writer, value.sso_provider)
    writer.endObject()
  }

  /**
   * A capacity of 33 is the exact length: 21 characters for the prefix, 11 for the class name and
   * one for the closing parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CompanyJson").append(')')
  }
}
