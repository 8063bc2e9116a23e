/*
 * Converts DestinationRisk to and from a JSON object with the keys category, description, id and
 * name. fromJson gathers the known keys in any order and skips the others. It constructs the
 * object once the JSON object closes; toJson hands off to writeRisk.
 */
package com.mitanix.component_destination.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DestinationRiskJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DestinationRisk>() {
  private val options: JsonReader.Options = JsonReader.Options.of("category", "description",
      "id", "name")

  /**
   * Serves category, description and name; absent or null keys leave those fields null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "category")

  /**
   * Separate because id must come out non-null.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  public override fun toJson(writer: JsonWriter, `value`: DestinationRisk?) {
    writeRisk(writer, `value`)
  }

  public override fun fromJson(reader: JsonReader): DestinationRisk {
    var category: String? = null
    var description: String? = null
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          category = stringAdapter.fromJson(reader)
        }
        1 -> {
          description = stringAdapter.fromJson(reader)
        }
        2 -> {
          // A JSON null for id throws here, before it could reach the non-null constructor
          // parameter.
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        3 -> {
          name = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values, nested or not, are skipped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing id key throws missingProperty here; a repeated key keeps its last value.
    return DestinationRisk(
      category = category,
      description = description,
      id = id ?: throw Util.missingProperty("id", "id", reader),
      name = name,
    )
  }

  /**
   * A null value throws, so nullSafe must wrap the adapter to write JSON null. Keys come out in
   * options order.
   */
  public fun writeRisk(writer: JsonWriter, `value`: DestinationRisk?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    stringAdapter.toJson(writer, value.category)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  /**
   * 37 is the exact length: 21 prefix characters, 15 for the class name and 1 bracket.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DestinationRisk").append(')') }
}
