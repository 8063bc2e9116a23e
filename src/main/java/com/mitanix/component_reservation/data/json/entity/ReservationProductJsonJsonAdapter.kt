/*
 * Converts ReservationProductJson to and from JSON with Moshi. The constructor fetches one
 * delegate adapter per value type from the Moshi instance. fromJson reads each key into a nullable
 * local, matching names by their index in options, then builds the data class. toJson hands off to
 * writeProduct, which writes every property under its key in a fixed order. Unknown keys are
 * skipped, and only id must be present and non-null.
 */
package com.mitanix.component_reservation.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.mitanix.baseapp.data.json.entity.ImageJson

class ReservationProductJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationProductJson>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the numbered
   * branches in fromJson; for example, "count" is index 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "images", "location", "max_reservation_before", "name", "next_available_frame", "status",
      "week_status", "type", "count", "time_from", "time_to", "company",
      "is_additional_info_required", "additional_info_question", "is_sensitive", "fields",
      "annotation", "is_bookable", "protection_length")

  /**
   * The third argument only labels the property in Moshi error messages; the Long adapter itself
   * is requested as non-null because id is required.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "id")

  private val imagesAdapter: JsonAdapter<List<ImageJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageJson::class.java), emptySet(), "images")

  /**
   * This one String adapter serves all nine string properties; "location" is simply the first of
   * them.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "location")

  /**
   * javaObjectType asks for the boxed Integer so a JSON null can pass through as null;
   * max_reservation_before and count share this adapter.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "max_reservation_before")

  private val nextAvailableFrameAdapter: JsonAdapter<ReservationFrameJson?> =
      moshi.adapter(ReservationFrameJson::class.java, emptySet(), "next_available_frame")

  private val companyAdapter: JsonAdapter<ReservationCompanyJson?> =
      moshi.adapter(ReservationCompanyJson::class.java, emptySet(), "company")

  /**
   * Shared by is_additional_info_required, is_sensitive and is_bookable, and boxed for the same
   * reason as the Int adapter.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_additional_info_required")

  private val fieldsAdapter: JsonAdapter<List<ReservationAddOnFieldJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReservationAddOnFieldJson::class.java), emptySet(), "fields")

  private val floatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "protection_length")

  /**
   * All writing is done by writeProduct, which can also be called directly.
   */
  override fun toJson(writer: JsonWriter, value_: ReservationProductJson?) {
    writeProduct(writer, value_)
  }

  override fun fromJson(reader: JsonReader): ReservationProductJson {
    // Every local starts as null, so a key that never appears leaves its property null; id is
    // checked only after the object ends.
    var id: Long? = null
    var images: List<ImageJson>? = null
    var location: String? = null
    var max_reservation_before: Int? = null
    var name: String? = null
    var next_available_frame: ReservationFrameJson? = null
    var status: String? = null
    var week_status: String? = null
    var type: String? = null
    var count: Int? = null
    var time_from: String? = null
    var time_to: String? = null
    var company: ReservationCompanyJson? = null
    var is_additional_info_required: Boolean? = null
    var additional_info_question: String? = null
    var is_sensitive: Boolean? = null
    var fields: List<ReservationAddOnFieldJson>? = null
    var annotation: String? = null
    var is_bookable: Boolean? = null
    var protection_length: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order. If a key repeats, the later value overwrites the earlier
      // one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects and arrays, so the reader
          // stays positioned at the next name.
          reader.skipValue()
        }
        // An explicit "id": null fails here with an unexpected-null error, which differs from the
        // missing-property error raised when the key is absent.
        0 -> id = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> images = imagesAdapter.fromJson(reader)
        2 -> location = stringAdapter.fromJson(reader)
        3 -> max_reservation_before = integerAdapter.fromJson(reader)
        4 -> name = stringAdapter.fromJson(reader)
        5 -> next_available_frame = nextAvailableFrameAdapter.fromJson(reader)
        6 -> status = stringAdapter.fromJson(reader)
        7 -> week_status = stringAdapter.fromJson(reader)
        8 -> type = stringAdapter.fromJson(reader)
        9 -> count = integerAdapter.fromJson(reader)
        10 -> time_from = stringAdapter.fromJson(reader)
        11 -> time_to = stringAdapter.fromJson(reader)
        12 -> company = companyAdapter.fromJson(reader)
        13 -> is_additional_info_required = booleanAdapter.fromJson(reader)
        14 -> additional_info_question = stringAdapter.fromJson(reader)
        15 -> is_sensitive = booleanAdapter.fromJson(reader)
        16 -> fields = fieldsAdapter.fromJson(reader)
        17 -> annotation = stringAdapter.fromJson(reader)
        18 -> is_bookable = booleanAdapter.fromJson(reader)
        19 -> protection_length = floatAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    // This consumes the closing brace so the caller's reader is left just after this object.
    reader.endObject()
    // For input {"name":"Room"}, id stays null and construction throws a missing-property error,
    // while name becomes "Room" and every other property stays null.
    return ReservationProductJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        images = images,
        location = location,
        max_reservation_before = max_reservation_before,
        name = name,
        next_available_frame = next_available_frame,
        status = status,
        week_status = week_status,
        type = type,
        count = count,
        time_from = time_from,
        time_to = time_to,
        company = company,
        is_additional_info_required = is_additional_info_required,
        additional_info_question = additional_info_question,
        is_sensitive = is_sensitive,
        fields = fields,
        annotation = annotation,
        is_bookable = is_bookable,
        protection_length = protection_length
    )
  }

  /**
   * Unlike fromJson, a null product is rejected outright; callers wanting null output must wrap
   * this adapter with nullSafe().
   */
  public fun writeProduct(writer: JsonWriter, value_: ReservationProductJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the same order as options. Whether null properties appear as null or are
    // left out depends on the writer's serializeNulls setting.
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("images")
    imagesAdapter.toJson(writer, value_.images)
    writer.name("location")
    stringAdapter.toJson(writer, value_.location)
    writer.name("max_reservation_before")
    integerAdapter.toJson(writer, value_.max_reservation_before)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("next_available_frame")
    nextAvailableFrameAdapter.toJson(writer, value_.next_available_frame)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("week_status")
    stringAdapter.toJson(writer, value_.week_status)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("count")
    integerAdapter.toJson(writer, value_.count)
    writer.name("time_from")
    stringAdapter.toJson(writer, value_.time_from)
    writer.name("time_to")
    stringAdapter.toJson(writer, value_.time_to)
    writer.name("company")
    companyAdapter.toJson(writer, value_.company)
    writer.name("is_additional_info_required")
    booleanAdapter.toJson(writer, value_.is_additional_info_required)
    writer.name("additional_info_question")
    stringAdapter.toJson(writer, value_.additional_info_question)
    writer.name("is_sensitive")
    booleanAdapter.toJson(writer, value_.is_sensitive)
    writer.name("fields")
    fieldsAdapter.toJson(writer, value_.fields)
    writer.name("annotation")
    stringAdapter.toJson(writer, value_.annotation)
    writer.name("is_bookable")
    booleanAdapter.toJson(writer, value_.is_bookable)
    writer.name("protection_length")
    floatAdapter.toJson(writer, value_.protection_length)
    writer.endObject()
  }

  /**
   * The builder capacity of 44 is exactly the length of the resulting text,
   * GeneratedJsonAdapter(ReservationProductJson).
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ReservationProductJson").append(')') }
}
