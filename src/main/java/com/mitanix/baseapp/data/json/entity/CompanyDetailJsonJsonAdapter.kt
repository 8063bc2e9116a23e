/*
 * Converts CompanyDetailJson to and from JSON, using the property names as keys. fromJson reads
 * each key into a local variable and tracks in a bitmask whether the defaulted verified field
 * appeared. It then builds the object in one of two ways: through the plain constructor when
 * verified was read, or through the Kotlin defaults constructor when it was not; that constructor
 * is looked up by reflection and cached in constructorRef. id and name are required, while the
 * other fields accept null or absence. toJson writes every property in declaration order, each
 * through the adapter for its type.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class CompanyDetailJsonJsonAdapter : JsonAdapter<CompanyDetailJson> {
  /**
   * Option indices 0 to 14 follow the property order and must match the when branches in fromJson.
   */
  private val options: JsonReader.Options

  private val longAdapter: JsonAdapter<Long>

  private val stringAdapter: JsonAdapter<String>

  private val nullableStringAdapter: JsonAdapter<String?>

  private val imageJsonAdapter: JsonAdapter<ImageJson?>

  private val nullableListOfLocationJsonAdapter: JsonAdapter<List<LocationJson>?>

  private val booleanAdapter: JsonAdapter<Boolean>

  /**
   * Holds the defaults constructor, looked up on first use. Volatile makes a reference stored by
   * one thread visible to others; if two threads race, each just repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CompanyDetailJson>? = null

  public constructor(moshi: Moshi) : super() {
    this.options = JsonReader.Options.of("id", "name", "annotation", "content", "location",
        "category", "image", "locations", "phone", "url", "email", "facebook", "linkedin",
        "verified", "sso_provider")
    this.longAdapter = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")
    this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "name")
    this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "annotation")
    this.imageJsonAdapter = moshi.adapter(ImageJson::class.java, emptySet(), "image")
    // Built from the parameterized type List<LocationJson>, so Moshi supplies an adapter that
    // converts each element as LocationJson.
    this.nullableListOfLocationJsonAdapter = moshi.adapter<List<LocationJson>?>(
        Types.newParameterizedType(List::class.java, LocationJson::class.java),
        emptySet(), "locations")
    this.booleanAdapter = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "verified")
  }

  public override fun toJson(writer: JsonWriter, value_: CompanyDetailJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("annotation")
    nullableStringAdapter.toJson(writer, value_.annotation)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("location")
    nullableStringAdapter.toJson(writer, value_.location)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("image")
    imageJsonAdapter.toJson(writer, value_.image)
    writer.name("locations")
    nullableListOfLocationJsonAdapter.toJson(writer, value_.locations)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("facebook")
    nullableStringAdapter.toJson(writer, value_.facebook)
    writer.name("linkedin")
    nullableStringAdapter.toJson(writer, value_.linkedin)
    // verified is always written, so JSON produced here takes the direct-constructor path when it
    // is read back.
    writer.name("verified")
    booleanAdapter.toJson(writer, value_.verified)
    writer.name("sso_provider")
    nullableStringAdapter.toJson(writer, value_.sso_provider)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): CompanyDetailJson {
    var id: Long? = null
    var name: String? = null
    var annotation: String? = null
    var content: String? = null
    var location: String? = null
    var category: String? = null
    var image: ImageJson? = null
    var locations: List<LocationJson>? = null
    var phone: String? = null
    var url: String? = null
    var email: String? = null
    var facebook: String? = null
    var linkedin: String? = null
    // verified starts at its declared default, false, so the variable already holds the right
    // value when the key never appears.
    var verified: Boolean? = false
    var sso_provider: String? = null
    // Each bit stands for a constructor parameter by position, and a set bit tells the defaults
    // constructor to use that parameter's default. -1 sets every bit, which means "use the default
    // wherever one exists".
    var `mask0`: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = longAdapter.fromJson(reader)
          // A null id is rejected here; an absent id is rejected only after the loop, when the
          // constructor arguments are evaluated.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        2 -> annotation = nullableStringAdapter.fromJson(reader)
        3 -> content = nullableStringAdapter.fromJson(reader)
        4 -> location = nullableStringAdapter.fromJson(reader)
        5 -> category = nullableStringAdapter.fromJson(reader)
        6 -> image = imageJsonAdapter.fromJson(reader)
        7 -> locations = nullableListOfLocationJsonAdapter.fromJson(reader)
        8 -> phone = nullableStringAdapter.fromJson(reader)
        9 -> url = nullableStringAdapter.fromJson(reader)
        10 -> email = nullableStringAdapter.fromJson(reader)
        11 -> facebook = nullableStringAdapter.fromJson(reader)
        12 -> linkedin = nullableStringAdapter.fromJson(reader)
        13 -> {
          verified = booleanAdapter.fromJson(reader)
          if (verified == null) {
            throw Util.unexpectedNull("verified", "verified", reader)
          }
          // Clears bit 13 (0x2000), which is the position of verified among the 15 parameters, to
          // record that the JSON supplied it: -1 and 0xffffdfff gives 0xffffdfff.
          `mask0` = `mask0` and 0xffffdfff.toInt()
        }
        14 -> sso_provider = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped along with their values, and a repeated known key keeps its
          // last value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every defaulted parameter was read, so the primary constructor can be used directly.
    if (`mask0` == 0xffffdfff.toInt()) {
      return CompanyDetailJson(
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
          verified = verified!!,
          sso_provider = sso_provider
      )
    }
    // Reached only when verified was absent and the mask is still -1. Looks up the constructor
    // that takes the 15 property types plus an int mask and a DefaultConstructorMarker.
    val localConstructor: Constructor<CompanyDetailJson> = this.constructorRef ?: CompanyDetailJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, ImageJson::class.java, List::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
        this.constructorRef = it }
    // Because bit 13 of the mask is set, the constructor substitutes verified's default for the
    // value passed in, and the trailing null fills the marker slot. A missing id or name still
    // throws while the arguments are evaluated, before any instance is created.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        name ?: throw Util.missingProperty("name", "name", reader),
        annotation,
        content,
        location,
        category,
        image,
        locations,
        phone,
        url,
        email,
        facebook,
        linkedin,
        verified,
        sso_provider,
        `mask0`,
        null
    )
  }

  /**
   * 39 is 21 prefix characters, 17 for CompanyDetailJson and the closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CompanyDetailJson").append(')') }
}
