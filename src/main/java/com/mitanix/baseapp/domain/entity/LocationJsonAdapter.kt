/*
 * Converts Location objects to and from JSON, with nested locations read and written through a
 * Moshi list adapter. id and name are required: a JSON null fails while reading, and an absent one
 * fails when the object is built. uuid and type stay null when absent. Only locations is tracked
 * in the mask, so the reflective default-arguments constructor is used only when locations is
 * missing.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Location>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid", "name", "type",
      "locations")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val locationsAdapter: JsonAdapter<List<Location>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Location::class.java), emptySet(),
      "locations")

  @Volatile
  private var constructor: Constructor<Location>? = null

  override fun fromJson(reader: JsonReader): Location {
    var id: Long? = null
    var uuid: String? = null
    var name: String? = null
    var type: String? = null
    var locations: List<Location>? = null
    // Only bit 4, the position of locations among the constructor parameters, is ever cleared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = longAdapter.fromJson(reader)
          // A JSON null for id is rejected here, but a missing id can only be detected after the
          // object ends.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          uuid = stringAdapter.fromJson(reader)
        }
        2 -> {
          name = nameAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        3 -> {
          type = stringAdapter.fromJson(reader)
        }
        4 -> {
          locations = locationsAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xffffffef is every bit set except bit 4, meaning locations appeared, even as null; for
    // {"id":1,"name":"A"} mask stays -1 and the reflective path applies the null default.
    if (mask == 0xffffffef.toInt()) {
      return Location(
          id ?: throw Util.missingProperty("id", "id", reader),
          uuid,
          name ?: throw Util.missingProperty("name", "name", reader),
          type,
          locations
      )
    }
    // "locations" was absent: let the synthetic constructor apply its default.
    val localConstructor: Constructor<Location> = this.constructor ?:
        Location::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java,
        String::class.java, String::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructor = it
    }
    // Both paths check id and name again because either path can be reached with them absent; the
    // set bit 4 in mask makes the constructor use the locations default.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        uuid,
        name ?: throw Util.missingProperty("name", "name", reader),
        type,
        locations,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Location?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("locations")
    locationsAdapter.toJson(writer, value_.locations)
    writer.endObject()
  }

  /**
   * 30 is the length of GeneratedJsonAdapter(Location): 21 + 8 + 1.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Location").append(')') }
}
