/*
 * Converts `Company` to and from a JSON object with Moshi, in the same steps as the
 * `CompanyDetail` adapter: delegates fetched once in the constructor, keys matched by index in
 * `fromJson`, then the object built after `endObject`. Fourteen keys are handled; compared with
 * `CompanyDetail` there is a `uuid` but no `locations` or `verified`, and `id` and `name` are
 * again the only required fields.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.model.IdentityProvider

/**
 * JsonAdapter for [Company].
 */
public class CompanyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Company>() {
  /**
   * The index in this list drives the `when` branches below: `uuid` is 1, so `name` is 2 here,
   * unlike `CompanyDetail` where `name` is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid", "name", "annotation",
      "image", "location", "category", "phone", "url", "email", "facebook", "linkedin", "content",
      "ssoProvider")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * Shared delegate for `uuid` and every other optional text field, including `annotation` and
   * `content`.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(),
      "image")

  private val ssoProviderAdapter: JsonAdapter<IdentityProvider?> =
      moshi.adapter(IdentityProvider::class.java, emptySet(), "ssoProvider")

  public override fun fromJson(reader: JsonReader): Company {
    var id: Long? = null
    var uuid: String? = null
    var name: String? = null
    var annotation: String? = null
    var image: Image? = null
    var location: String? = null
    var category: String? = null
    var phone: String? = null
    var url: String? = null
    var email: String? = null
    var facebook: String? = null
    var linkedin: String? = null
    var content: String? = null
    var ssoProvider: IdentityProvider? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys yield -1 and are skipped along with their values; a repeated key keeps its
      // last value.
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> uuid = stringAdapter.fromJson(reader)
        // `name` differs from the optional strings only in rejecting JSON null here and in being
        // required below.
        2 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        3 -> annotation = stringAdapter.fromJson(reader)
        4 -> image = imageAdapter.fromJson(reader)
        5 -> location = stringAdapter.fromJson(reader)
        6 -> category = stringAdapter.fromJson(reader)
        7 -> phone = stringAdapter.fromJson(reader)
        8 -> url = stringAdapter.fromJson(reader)
        9 -> email = stringAdapter.fromJson(reader)
        10 -> facebook = stringAdapter.fromJson(reader)
        11 -> linkedin = stringAdapter.fromJson(reader)
        12 -> content = stringAdapter.fromJson(reader)
        13 -> ssoProvider = ssoProviderAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":7,"name":"B","uuid":null} gives a null `uuid`; leaving out `name` instead
    // throws a `JsonDataException` from `missingProperty` after the object is fully read.
    return Company(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        uuid = uuid,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        annotation = annotation,
        image = image,
        location = location,
        category = category,
        phone = phone,
        url = url,
        email = email,
        facebook = facebook,
        linkedin = linkedin,
        content = content,
        ssoProvider = ssoProvider
    )
  }

  public override fun toJson(writer: JsonWriter, value: Company?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in options order; null fields are dropped from the output unless the writer
    // has `serializeNulls` set.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("uuid")
    stringAdapter.toJson(writer, value.uuid)
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("annotation")
    stringAdapter.toJson(writer, value.annotation)
    writer.name("image")
    imageAdapter.toJson(writer, value.image)
    writer.name("location")
    stringAdapter.toJson(writer, value.location)
    writer.name("category")
    stringAdapter.toJson(writer, value.category)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("facebook")
    stringAdapter.toJson(writer, value.facebook)
    writer.name("linkedin")
    stringAdapter.toJson(writer, value.linkedin)
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("ssoProvider")
    ssoProviderAdapter.toJson(writer, value.ssoProvider)
    writer.endObject()
  }

  /**
   * 29 = 21 prefix characters + 7 for Company + 1 closing parenthesis, the exact result length.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Company").append(')') }
}
