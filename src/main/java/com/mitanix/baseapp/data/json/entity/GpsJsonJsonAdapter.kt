/*
 * Reads and writes GpsJson. Both coordinates share one nullable Double adapter, so a missing key
 * and a JSON null both leave the field null. Unknown keys are skipped, and if a key is repeated
 * its last value wins.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GpsJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GpsJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  /**
   * Double::class.javaObjectType is the boxed java.lang.Double, which gives an adapter that reads
   * and writes null instead of the primitive double.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  /**
   * The capacity 29 is the exact length of "GeneratedJsonAdapter(" (21) plus "GpsJson" (7) plus
   * ")" (1).
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("GpsJson").append(')') }

  public override fun fromJson(reader: JsonReader): GpsJson {
    var latitude: Double? = null
    var longitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> latitude = nullableDoubleAdapter.fromJson(reader)
        1 -> longitude = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GpsJson(latitude = latitude, longitude = longitude)
  }

  /**
   * Each coordinate is passed on even when null; whether a null pair appears in the output depends
   * on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: GpsJson?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value.longitude)
    writer.endObject()
  }
}
