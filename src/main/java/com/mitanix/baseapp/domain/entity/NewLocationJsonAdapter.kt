/*
 * Converts NewLocation objects to and from JSON, including optional coordinates and a nested list
 * of NewLocation read through a Moshi list adapter. fromJson rejects a JSON null for id or name as
 * it reads. It rejects a missing id or name only when it builds the object. It tracks only
 * locations in its mask, because that is the one property with a default, and falls back to the
 * cached reflective constructor when locations is absent. toJson writes all six names in order.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewLocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewLocation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "gpsLat",
      "gpsLng", "locations")

  /**
   * Shared by id and name; both reject null, while type has its own adapter.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * One nullable Double adapter reads both coordinates, so a missing or null coordinate becomes
   * null.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "gpsLat")

  private val locationsAdapter: JsonAdapter<List<NewLocation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NewLocation::class.java), emptySet(),
      "locations")

  @Volatile
  private var constructor: Constructor<NewLocation>? = null

  override fun fromJson(reader: JsonReader): NewLocation {
    var id: String? = null
    var name: String? = null
    var type: String? = null
    var gpsLat: Double? = null
    var gpsLng: Double? = null
    var locations: List<NewLocation>? = null
    // Only bit 5, the position of locations among the constructor parameters, is cleared; the
    // other properties have no default for the constructor to apply.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          // Absence is not caught here but in the missingProperty checks at construction.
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
        2 -> {
          type = typeAdapter.fromJson(reader)
        }
        3 -> {
          gpsLat = doubleAdapter.fromJson(reader)
        }
        4 -> {
          gpsLng = doubleAdapter.fromJson(reader)
        }
        5 -> {
          locations = locationsAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xffffffdf is every bit set except bit 5, meaning locations appeared; without it mask stays
    // -1 and the locations default of null is applied reflectively.
    if (mask == 0xffffffdf.toInt()) {
      return NewLocation(
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          type,
          gpsLat,
          gpsLng,
          locations
      )
    }
    // "locations" was absent: let the synthetic constructor apply its default.
    val localConstructor: Constructor<NewLocation> = this.constructor ?:
        NewLocation::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
        List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
    // The six values come first, then the mask, whose set bit 5 selects the locations default, and
    // a null for the marker parameter.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        name ?: throw Util.missingProperty("name", "name", reader),
        type,
        gpsLat,
        gpsLng,
        locations,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: NewLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("gpsLat")
    doubleAdapter.toJson(writer, value_.gpsLat)
    writer.name("gpsLng")
    doubleAdapter.toJson(writer, value_.gpsLng)
    writer.name("locations")
    locationsAdapter.toJson(writer, value_.locations)
    writer.endObject()
  }

  /**
   * 33 is the length of GeneratedJsonAdapter(NewLocation): 21 + 11 + 1.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("NewLocation").append(')') }
}
