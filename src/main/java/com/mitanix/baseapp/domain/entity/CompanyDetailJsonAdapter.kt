/*
 * Converts `CompanyDetail` to and from a JSON object with Moshi. The constructor fetches one
 * delegate adapter per value type from the given Moshi instance. `fromJson` streams the object's
 * keys into local variables through the options table and then builds the data class. `toJson`
 * writes the fifteen keys in a fixed order through the same delegates. Only `id` and `name` are
 * enforced: both must be present and non-null, and any other key may be absent or null.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.model.IdentityProvider

/**
 * JsonAdapter for [CompanyDetail].
 */
public class CompanyDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompanyDetail>() {
  /**
   * The position of each key here fixes the index that `selectName` returns, so the numbers in
   * `fromJson`'s `when` branches must follow this list; inserting a key shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "annotation",
      "content", "location", "category", "image", "locations", "phone", "url", "email", "facebook",
      "linkedin", "verified", "ssoProvider")

  /**
   * Primitive long delegate; with the null and presence checks in `fromJson`, `id` never reaches
   * the constructor as null.
   */
  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * One String delegate serves every optional text field; the last argument is only a label Moshi
   * uses when reporting a failed adapter lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "annotation")

  private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(),
      "image")

  private val locationsAdapter: JsonAdapter<List<Location>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Location::class.java), emptySet(),
      "locations")

  /**
   * Boxed Boolean, so that `verified` can be read as null.
   */
  private val verifiedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "verified")

  private val ssoProviderAdapter: JsonAdapter<IdentityProvider?> =
      moshi.adapter(IdentityProvider::class.java, emptySet(), "ssoProvider")

  public override fun fromJson(reader: JsonReader): CompanyDetail {
    var id: Long? = null
    var name: String? = null
    var annotation: String? = null
    var content: String? = null
    var location: String? = null
    var category: String? = null
    var image: Image? = null
    var locations: List<Location>? = null
    var phone: String? = null
    var url: String? = null
    var email: String? = null
    var facebook: String? = null
    var linkedin: String? = null
    var verified: Boolean? = null
    var ssoProvider: IdentityProvider? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // `selectName` returns the position of a known key in options, or -1 for a key not listed; a
      // key seen twice overwrites the earlier value.
      when (reader.selectName(options)) {
        // A JSON null for a required field fails at once with a `JsonDataException` naming the
        // field.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> annotation = stringAdapter.fromJson(reader)
        3 -> content = stringAdapter.fromJson(reader)
        4 -> location = stringAdapter.fromJson(reader)
        5 -> category = stringAdapter.fromJson(reader)
        6 -> image = imageAdapter.fromJson(reader)
        7 -> locations = locationsAdapter.fromJson(reader)
        8 -> phone = stringAdapter.fromJson(reader)
        9 -> url = stringAdapter.fromJson(reader)
        10 -> email = stringAdapter.fromJson(reader)
        11 -> facebook = stringAdapter.fromJson(reader)
        12 -> linkedin = stringAdapter.fromJson(reader)
        13 -> verified = verifiedAdapter.fromJson(reader)
        14 -> ssoProvider = ssoProviderAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only after `endObject`, so the whole object is consumed first; a missing
    // `id` or `name` throws, and absent optional keys stay null. Example:
    // {"id":5,"name":"A","extra":1} yields `id` 5, `name` A, and null everywhere else.
    return CompanyDetail(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        annotation = annotation,
        content = content,
        location = location,
        category = category,
        image = image,
        locations = locations,
        phone = phone,
        url = url,
        email = email,
        facebook = facebook,
        linkedin = linkedin,
        verified = verified,
        ssoProvider = ssoProvider
    )
  }

  public override fun toJson(writer: JsonWriter, value: CompanyDetail?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is named, but Moshi's `JsonWriter` drops the name of a null value unless
    // `serializeNulls` is on, so null fields are left out by default.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("annotation")
    stringAdapter.toJson(writer, value.annotation)
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("location")
    stringAdapter.toJson(writer, value.location)
    writer.name("category")
    stringAdapter.toJson(writer, value.category)
    writer.name("image")
    imageAdapter.toJson(writer, value.image)
    writer.name("locations")
    locationsAdapter.toJson(writer, value.locations)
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
    writer.name("verified")
    verifiedAdapter.toJson(writer, value.verified)
    writer.name("ssoProvider")
    ssoProviderAdapter.toJson(writer, value.ssoProvider)
    writer.endObject()
  }

  /**
   * Capacity 35 is the exact length of the result: 21 characters of prefix, 13 for CompanyDetail
   * and one closing parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CompanyDetail").append(')') }
}
