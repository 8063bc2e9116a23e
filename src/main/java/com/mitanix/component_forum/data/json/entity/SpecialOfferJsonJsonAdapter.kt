/*
 * Converts a special-offer JSON object to and from SpecialOfferJson using Moshi's streaming reader
 * and writer. The constructor asks the supplied Moshi for one delegate adapter per value type, so
 * the images list, gps and author are read and written by whatever adapters that Moshi holds.
 * fromJson matches each name against a fixed options table, keeps each value in a local variable,
 * and builds the object once the closing brace is consumed. Only id must be present and non-null.
 * toJson writes the same sixteen names back in table order.
 */
package com.mitanix.component_forum.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import com.mitanix.baseapp.data.json.entity.GpsJson
import com.mitanix.baseapp.data.json.entity.ImageJson
import com.mitanix.baseapp.data.json.entity.UserJson

class SpecialOfferJsonJsonAdapter(moshi: Moshi) : JsonAdapter<SpecialOfferJson>() {
  /**
   * Order matters here: selectName returns the index of the matched name, and the when branches in
   * fromJson depend on these positions. Inserting or reordering a name shifts every branch after
   * it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid", "name", "description",
      "date", "place_name", "images", "redeem_code", "is_used", "phone", "url", "email", "facebook",
      "gps", "author_name", "author")

  /**
   * The last argument of each moshi.adapter call names the property in Moshi's error messages.
   * Each delegate is looked up once here and reused for every read and write.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "id")

  /**
   * All eleven string properties share this adapter, even though the lookup is labelled uuid.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")

  private val imagesAdapter: JsonAdapter<List<ImageJson>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ImageJson::class.java), emptySet(), "images")

  /**
   * javaObjectType requests the boxed Boolean type, which matches the nullable isUsed local.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "is_used")

  private val gpsAdapter: JsonAdapter<GpsJson> = moshi.adapter(GpsJson::class.java, emptySet(), "gps")

  private val authorAdapter: JsonAdapter<UserJson> = moshi.adapter(UserJson::class.java, emptySet(),
      "author")

  /**
   * A capacity of 38 is the exact length of the result: 21 characters for the prefix, 16 for the
   * type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SpecialOfferJson").append(')') }

  override fun fromJson(reader: JsonReader): SpecialOfferJson {
    // Every property starts as null, so a null id after the loop means the name never appeared.
    var id: Long? = null
    var uuid: String? = null
    var name: String? = null
    var description: String? = null
    var date: String? = null
    var placeName: String? = null
    var images: List<ImageJson>? = null
    var redeemCode: String? = null
    var isUsed: Boolean? = null
    var phone: String? = null
    var url: String? = null
    var email: String? = null
    var facebook: String? = null
    var gps: GpsJson? = null
    var authorName: String? = null
    var author: UserJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unknown name: skip it together with its value
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for id fails here with unexpectedNull. If a name appears twice,
        // the later value overwrites the earlier one, in this branch and in every other.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // The remaining properties get no null check: whatever the delegate returns, null
        // included, is passed to the constructor.
        1 -> uuid = stringAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader)
        3 -> description = stringAdapter.fromJson(reader)
        4 -> date = stringAdapter.fromJson(reader)
        5 -> placeName = stringAdapter.fromJson(reader)
        6 -> images = imagesAdapter.fromJson(reader)
        7 -> redeemCode = stringAdapter.fromJson(reader)
        8 -> isUsed = booleanAdapter.fromJson(reader)
        9 -> phone = stringAdapter.fromJson(reader)
        10 -> url = stringAdapter.fromJson(reader)
        11 -> email = stringAdapter.fromJson(reader)
        12 -> facebook = stringAdapter.fromJson(reader)
        13 -> gps = gpsAdapter.fromJson(reader)
        14 -> authorName = stringAdapter.fromJson(reader)
        15 -> author = authorAdapter.fromJson(reader)
      }
    }
    // endObject has to follow the loop so that the reader is left positioned after this object for
    // the caller.
    reader.endObject()
    // An absent id throws missingProperty here, which is separate from the explicit-null case
    // above. For example, {"name":"x"} fails, while {"id":5} builds an offer with every other
    // property null.
    return SpecialOfferJson(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      uuid = uuid,
      name = name,
      description = description,
      date = date,
      place_name = placeName,
      images = images,
      redeem_code = redeemCode,
      is_used = isUsed,
      phone = phone,
      url = url,
      email = email,
      facebook = facebook,
      gps = gps,
      author_name = authorName,
      author = author
    )
  }

  /**
   * A null value is rejected rather than written as JSON null. Callers that need null output must
   * wrap the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: SpecialOfferJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All sixteen names are written unconditionally, in the same order as options, and the nested
    // images, gps and author values are handed to their delegates.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("place_name")
    stringAdapter.toJson(writer, value_.place_name)
    writer.name("images")
    imagesAdapter.toJson(writer, value_.images)
    writer.name("redeem_code")
    stringAdapter.toJson(writer, value_.redeem_code)
    writer.name("is_used")
    booleanAdapter.toJson(writer, value_.is_used)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("facebook")
    stringAdapter.toJson(writer, value_.facebook)
    writer.name("gps")
    gpsAdapter.toJson(writer, value_.gps)
    writer.name("author_name")
    stringAdapter.toJson(writer, value_.author_name)
    writer.name("author")
    authorAdapter.toJson(writer, value_.author)
    writer.endObject()
  }
}
