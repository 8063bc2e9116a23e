/*
 * Converts Guest objects to and from JSON objects, sharing one String adapter across all five
 * fields. Reading stores each field in a nullable local and builds the Guest only after the whole
 * object is consumed. As a result, an explicit JSON null and an absent key fail with different
 * errors. Writing emits every key in a fixed order.
 */
package com.mitanix.component_booking.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * JSON adapter for
 * [com.mitanix.component_booking.data.json.request.Guest].
 */
class GuestJsonAdapter(moshi: Moshi) : JsonAdapter<Guest>() {
  /**
   * The key order here sets the indices selectName returns, from company_id at 0 to type at 4; any
   * other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("company_id", "email", "name",
      "reception_id", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "companyId")

  public override fun fromJson(reader: JsonReader): Guest {
    var companyId: String? = null
    var email: String? = null
    var name: String? = null
    var receptionId: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a present key throws at once. A repeated key simply overwrites the
        // earlier value, so the last one wins.
        0 -> companyId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("companyId",
            "company_id", reader)

        1 -> email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email",
            reader)

        2 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)

        3 -> receptionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("receptionId",
            "reception_id", reader)

        4 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed because selectName leaves an unmatched name unread, so the name
          // and then its value must be consumed.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key absent from the input throws here; for example, an object lacking reception_id fails
    // even if every other field is valid.
    return Guest(
        companyId = companyId ?: throw missingProperty("companyId", "company_id", reader),
        email = email ?: throw missingProperty("email", "email", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        receptionId = receptionId ?: throw missingProperty("receptionId", "reception_id", reader),
        type = type ?: throw missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Guest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("company_id")
    stringAdapter.toJson(writer, value_.companyId)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("reception_id")
    stringAdapter.toJson(writer, value_.receptionId)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * Capacity 27 is the exact result length: 21 characters for the prefix, 5 for Guest and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Guest").append(')') }
}
