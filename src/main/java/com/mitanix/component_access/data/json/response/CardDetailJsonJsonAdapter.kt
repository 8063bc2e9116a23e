/*
 * Converts between JSON objects and CardDetailJson using Moshi's streaming reader and writer.
 * fromJson looks up each key's index in a fixed option list. It passes string values to one shared
 * nullable String adapter and the two loosely typed values to an Any adapter. It then builds the
 * object from whatever it saw. toJson writes all ten keys back in the same order. No field is
 * required, so a missing key and an explicit null both end up as null.
 */
package com.mitanix.component_access.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CardDetailJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CardDetailJson>() {
  /**
   * The index of each name here must match the numbered branches in fromJson. Reordering these
   * strings without renumbering the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "uuid",
      "card_number",
      "type",
      "state",
      "provider",
      "facility_code",
      "device",
      "serial_number",
      "created_at",
      "updated_at")

  /**
   * One adapter serves all eight text fields. Because its type is nullable, a JSON null comes back
   * as null instead of being rejected.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  /**
   * device and serial_number accept any JSON shape. Through a plain Any adapter, Moshi yields
   * maps, lists, strings, doubles, booleans or null.
   */
  private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "device")

  public override fun fromJson(reader: JsonReader): CardDetailJson {
    var uuid: String? = null
    var card_number: String? = null
    var type: String? = null
    var state: String? = null
    var provider: String? = null
    var facility_code: String? = null
    var device: Any? = null
    var serial_number: Any? = null
    var created_at: String? = null
    var updated_at: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index in options, or -1 for a key that is not listed.
      when (reader.selectName(options)) {
        0 -> uuid = stringAdapter.fromJson(reader)
        1 -> card_number = stringAdapter.fromJson(reader)
        2 -> type = stringAdapter.fromJson(reader)
        3 -> state = stringAdapter.fromJson(reader)
        4 -> provider = stringAdapter.fromJson(reader)
        5 -> facility_code = stringAdapter.fromJson(reader)
        6 -> device = anyAdapter.fromJson(reader)
        7 -> serial_number = anyAdapter.fromJson(reader)
        8 -> created_at = stringAdapter.fromJson(reader)
        9 -> updated_at = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Nothing is checked after the loop, so an empty object {} yields a CardDetailJson with every
    // field null. A key that repeats in the input keeps its last value.
    return CardDetailJson(
        uuid = uuid,
        card_number = card_number,
        type = type,
        state = state,
        provider = provider,
        facility_code = facility_code,
        device = device,
        serial_number = serial_number,
        created_at = created_at,
        updated_at = updated_at,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CardDetailJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null fields are written as JSON null when the writer serializes nulls; otherwise Moshi drops
    // the pending name as well.
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("card_number")
    stringAdapter.toJson(writer, value_.card_number)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("provider")
    stringAdapter.toJson(writer, value_.provider)
    writer.name("facility_code")
    stringAdapter.toJson(writer, value_.facility_code)
    writer.name("device")
    // The Any adapter writes by the value's runtime type, so a map read into device earlier is
    // written back as a JSON object.
    anyAdapter.toJson(writer, value_.device)
    writer.name("serial_number")
    anyAdapter.toJson(writer, value_.serial_number)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.created_at)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value_.updated_at)
    writer.endObject()
  }

  /**
   * The 36 is only the starting buffer size: 21 characters for the prefix, 14 for the class name
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CardDetailJson").append(')')
  }
}
