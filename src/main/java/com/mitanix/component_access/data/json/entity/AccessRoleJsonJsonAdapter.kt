/*
 * Converts AccessRoleJson to and from a JSON object for Moshi. Four adapters, built once from the
 * Moshi instance, cover the six fields: the string adapter serves id, name and site_id, while the
 * list, boolean and nested DestinationSystemJson fields each have their own. fromJson collects
 * values into locals and builds the record at the end, and toJson writes all six names in
 * declaration order.
 */
package com.mitanix.component_access.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AccessRoleJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccessRoleJson>() {
  /**
   * Positions 0 to 5 here must line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "levels",
      "site_id", "is_default", "destination_system")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * newParameterizedType keeps the String element type, so the adapter is resolved for
   * MutableList<String> and not for a raw list.
   */
  private val nullableMutableListOfStringAdapter: JsonAdapter<MutableList<String>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
      emptySet(), "levels")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_default")

  private val nullableDestinationSystemJsonAdapter: JsonAdapter<DestinationSystemJson?> =
      moshi.adapter(DestinationSystemJson::class.java, emptySet(), "destination_system")

  /**
   * 36 is the built string's length: 21 for the prefix, 14 for the name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AccessRoleJson").append(')')
  }

  override fun fromJson(reader: JsonReader): AccessRoleJson {
    var id: String? = null
    var name: String? = null
    var levels: MutableList<String>? = null
    var site_id: String? = null
    var is_default: Boolean? = null
    var destination_system: DestinationSystemJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"name":"A","extra":[1]} gives index 1 for name and -1 for extra, which is
      // skipped, so every other field stays null.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> levels = nullableMutableListOfStringAdapter.fromJson(reader)
        3 -> site_id = nullableStringAdapter.fromJson(reader)
        4 -> is_default = nullableBooleanAdapter.fromJson(reader)
        5 -> destination_system = nullableDestinationSystemJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, which leaves the reader positioned after this object
    // for any enclosing parse.
    reader.endObject()
    return AccessRoleJson(
        id = id,
        name = name,
        levels = levels,
        site_id = site_id,
        is_default = is_default,
        destination_system = destination_system
    )
  }

  override fun toJson(writer: JsonWriter, value_: AccessRoleJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("levels")
    nullableMutableListOfStringAdapter.toJson(writer, value_.levels)
    writer.name("site_id")
    nullableStringAdapter.toJson(writer, value_.site_id)
    writer.name("is_default")
    nullableBooleanAdapter.toJson(writer, value_.is_default)
    writer.name("destination_system")
    nullableDestinationSystemJsonAdapter.toJson(writer, value_.destination_system)
    writer.endObject()
  }
}
