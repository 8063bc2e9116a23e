/*
 * Converts DestinationGuardrail to and from a JSON object with the keys id, type and name.
 * fromJson reads each known key into a local and skips any other key. It builds the object only
 * after the closing brace, so id must be present and non-null. toJson delegates to writeGuardrail,
 * which writes all three keys in a fixed order.
 */
package com.mitanix.component_destination.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DestinationGuardrailJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DestinationGuardrail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type",
      "name")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Shared by type and name, the two nullable string fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "_type")

  public override fun toJson(writer: JsonWriter, `value`: DestinationGuardrail?) {
    writeGuardrail(writer, `value`)
  }

  public override fun fromJson(reader: JsonReader): DestinationGuardrail {
    var id: String? = null
    var type: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null id fails here; an absent id fails later, at construction.
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          type = stringAdapter.fromJson(reader)
        }
        2 -> {
          name = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped, so extra fields in the input do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DestinationGuardrail(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      _type = type,
      name = name,
    )
  }

  /**
   * A null value throws rather than writing JSON null; wrapping the adapter with nullSafe handles
   * null instead.
   */
  public fun writeGuardrail(writer: JsonWriter, `value`: DestinationGuardrail?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("type")
    stringAdapter.toJson(writer, value._type)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  /**
   * Capacity 42 is the exact length: 21 characters of prefix, 20 of class name and 1 bracket.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DestinationGuardrail").append(')') }
}
