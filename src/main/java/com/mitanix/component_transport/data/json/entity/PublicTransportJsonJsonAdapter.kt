/*
 * Converts PublicTransportJson to and from a JSON object with snake_case keys. fromJson requires
 * id, fills any of the eight optional strings that appear, and tracks which were present in a bit
 * mask. When all eight strings appeared it calls the primary constructor. Otherwise it calls a
 * synthetic defaults constructor that is looked up by reflection once and then cached. toJson
 * always writes all nine keys in a fixed order.
 */
package com.mitanix.component_transport.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PublicTransportJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PublicTransportJson>() {
  /**
   * The index of each name is its selectName result and its mask bit. id is index 0, so the
   * optional fields use bits 1 to 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "departure_station",
      "departure_time", "next_station", "destination_station", "line_name", "type", "background_color",
      "text_color")

  /**
   * Looked up with the primitive long type so that id is read as a plain number.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

  /**
   * All eight optional fields share this single string adapter.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "departure_station")

  /**
   * Caches the reflectively found defaults constructor so the lookup is not repeated on later
   * parses that have absent fields.
   */
  @Volatile
  private var cachedConstructor: Constructor<PublicTransportJson>? = null

  /**
   * 41 is the exact length of the result: 21 + 19 + 1.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PublicTransportJson").append(')') }

  override fun fromJson(reader: JsonReader): PublicTransportJson {
    reader.beginObject()
    // id never clears bit 0 because it has no default, so the synthetic constructor ignores that
    // bit. Each optional field that is read clears its bit.
    var mask0 = -1
    var id: Long? = null
    var departureStation: String? = null
    var departureTime: String? = null
    var nextStation: String? = null
    var destinationStation: String? = null
    var lineName: String? = null
    var type: String? = null
    var backgroundColor: String? = null
    var textColor: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null returned for id becomes an exception naming id, so id can never be null while
          // parsing goes on. A missing id is only detected after the object ends.
          id = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          departureStation = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          departureTime = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          nextStation = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          destinationStation = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          lineName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          backgroundColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          textColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
      }
    }
    reader.endObject()
    // Every optional property was present, so the primary constructor can be used directly.
    if (mask0 == 0x00000001FE.inv()) {
      return PublicTransportJson(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          departure_station = departureStation,
          departure_time = departureTime,
          next_station = nextStation,
          destination_station = destinationStation,
          line_name = lineName,
          type = type,
          background_color = backgroundColor,
          text_color = textColor
      )
    }
    // Otherwise the synthetic defaults constructor fills in the absent properties.
    val localConstructor: Constructor<PublicTransportJson> = this.cachedConstructor ?:
        PublicTransportJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
        String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
    // The argument order must match the constructor's parameter types found above: the nine
    // values, then the mask as an int, then null for the marker.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        // 0
        departureStation, // 1
        departureTime, // 2
        nextStation, // 3
        destinationStation, // 4
        lineName, // 5
        type, // 6
        backgroundColor, // 7
        textColor, // 8
        mask0, // 9
        null // 10
    )
  }

  /**
   * Rejects a null value with NullPointerException instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: PublicTransportJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its string is null, so the output always has all nine names.
    writer.beginObject()
    writer.name("id")
    this.longAdapter.toJson(writer, value.id)
    writer.name("departure_station")
    this.stringAdapter.toJson(writer, value.departure_station)
    writer.name("departure_time")
    this.stringAdapter.toJson(writer, value.departure_time)
    writer.name("next_station")
    this.stringAdapter.toJson(writer, value.next_station)
    writer.name("destination_station")
    this.stringAdapter.toJson(writer, value.destination_station)
    writer.name("line_name")
    this.stringAdapter.toJson(writer, value.line_name)
    writer.name("type")
    this.stringAdapter.toJson(writer, value.type)
    writer.name("background_color")
    this.stringAdapter.toJson(writer, value.background_color)
    writer.name("text_color")
    this.stringAdapter.toJson(writer, value.text_color)
    writer.endObject()
  }
}
