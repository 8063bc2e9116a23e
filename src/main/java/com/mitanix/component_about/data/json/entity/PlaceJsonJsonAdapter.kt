/*
 * Converts between a JSON object and PlaceJson using Moshi's streaming JsonReader and JsonWriter.
 * The adapters for each value type are looked up once from the Moshi instance in the constructor
 * and used for both reading and writing. Reading matches each name against a fixed option table
 * and holds each value in a local. It builds PlaceJson only after the closing brace, so missing
 * required fields are detected at the end. Writing emits all seventeen keys in the same order as
 * the option table.
 */
package com.mitanix.component_about.data.json.entity

import com.mitanix.baseapp.data.json.entity.AddressJson
import com.mitanix.baseapp.data.json.entity.GpsJson
import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlaceJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceJson>() {
  /**
   * selectName returns a name's position in this list, so the order here must match indices 0 to
   * 16 in the when branches of fromJson; a name not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "content",
      "annotation", "phone", "email", "url", "address", "gps", "places_categories", "is_open",
      "icon", "distance", "enabled", "facebook", "retailer", "images")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  /**
   * Shared by the required name and icon fields; a JSON null read through it is turned into an
   * error by fromJson rather than stored.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Serves all seven optional string fields: content, annotation, phone, email, url, distance and
   * facebook.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "content")

  private val addressJsonAdapter: JsonAdapter<AddressJson?> = moshi.adapter(AddressJson::class.java,
      emptySet(), "address")

  private val gpsJsonAdapter: JsonAdapter<GpsJson> = moshi.adapter(GpsJson::class.java, emptySet(),
      "gps")

  private val listOfPlaceCategoryJsonAdapter: JsonAdapter<List<PlaceCategoryJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlaceCategoryJson::class.java),
      emptySet(), "places_categories")

  /**
   * Uses the boxed Boolean type so that is_open, enabled and retailer can hold null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "is_open")

  private val listOfImageJsonAdapter: JsonAdapter<List<ImageJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageJson::class.java), emptySet(),
      "images")

  /**
   * Capacity 31 is the exact label length: 21 characters up to the opening parenthesis, 9 for
   * PlaceJson and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PlaceJson").append(')') }

  override fun fromJson(reader: JsonReader): PlaceJson {
    // A required local that is still null after the loop means its key never appeared, because an
    // explicit null for those keys already threw inside the loop.
    var id: Long? = null
    var name: String? = null
    var content: String? = null
    var annotation: String? = null
    var phone: String? = null
    var email: String? = null
    var url: String? = null
    var address: AddressJson? = null
    var gps: GpsJson? = null
    var placesCategories: List<PlaceCategoryJson>? = null
    var isOpen: Boolean? = null
    var icon: String? = null
    var distance: String? = null
    var enabled: Boolean? = null
    var facebook: String? = null
    var retailer: Boolean? = null
    var images: List<ImageJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, since each branch simply reassigns its local.
      when (reader.selectName(options)) {
        // Required fields reject an explicit JSON null here, so "id": null fails at once, while an
        // absent id is caught only after endObject.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> content = nullableStringAdapter.fromJson(reader)
        3 -> annotation = nullableStringAdapter.fromJson(reader)
        4 -> phone = nullableStringAdapter.fromJson(reader)
        5 -> email = nullableStringAdapter.fromJson(reader)
        6 -> url = nullableStringAdapter.fromJson(reader)
        7 -> address = addressJsonAdapter.fromJson(reader)
        8 -> gps = gpsJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gps", "gps",
            reader)
        9 -> placesCategories = listOfPlaceCategoryJsonAdapter.fromJson(reader)
        10 -> isOpen = nullableBooleanAdapter.fromJson(reader)
        11 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        12 -> distance = nullableStringAdapter.fromJson(reader)
        13 -> enabled = nullableBooleanAdapter.fromJson(reader)
        14 -> facebook = nullableStringAdapter.fromJson(reader)
        15 -> retailer = nullableBooleanAdapter.fromJson(reader)
        16 -> images = listOfImageJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned, so unknown keys such as
          // "extra": {...} are ignored instead of failing the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are reported here in the order id, name, gps, icon. For
    // {"id":5,"name":"A","icon":"x"} the gps check throws, while any absent optional field stays
    // null.
    return PlaceJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        content = content,
        annotation = annotation,
        phone = phone,
        email = email,
        url = url,
        address = address,
        gps = gps ?: throw Util.missingProperty("gps", "gps", reader),
        places_categories = placesCategories,
        is_open = isOpen,
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        distance = distance,
        enabled = enabled,
        facebook = facebook,
        retailer = retailer,
        images = images
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlaceJson?) {
    // Rejects null rather than writing a JSON null, so callers holding a nullable PlaceJson need
    // the nullSafe() wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in option-table order, so reading this output back hits branches 0 through 16 in
    // sequence.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("annotation")
    nullableStringAdapter.toJson(writer, value_.annotation)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("address")
    addressJsonAdapter.toJson(writer, value_.address)
    writer.name("gps")
    gpsJsonAdapter.toJson(writer, value_.gps)
    writer.name("places_categories")
    listOfPlaceCategoryJsonAdapter.toJson(writer, value_.places_categories)
    writer.name("is_open")
    nullableBooleanAdapter.toJson(writer, value_.is_open)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("distance")
    nullableStringAdapter.toJson(writer, value_.distance)
    writer.name("enabled")
    nullableBooleanAdapter.toJson(writer, value_.enabled)
    writer.name("facebook")
    nullableStringAdapter.toJson(writer, value_.facebook)
    writer.name("retailer")
    nullableBooleanAdapter.toJson(writer, value_.retailer)
    writer.name("images")
    listOfImageJsonAdapter.toJson(writer, value_.images)
    writer.endObject()
  }
}
