/*
 * Reads and writes GetParkingSpotRequestJson as a JSON object with the keys from and to, using one
 * shared String adapter. fromJson accepts the keys in either order and skips any others. It throws
 * when either value is JSON null or when either key is absent. writeValue writes both keys in a
 * fixed order and rejects a null value.
 */
package com.mitanix.component_access.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName")
public class GetParkingSpotRequestJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetParkingSpotRequestJson>() {
  /**
   * Index 0 is from and index 1 is to, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "from")

  public override fun toJson(writer: JsonWriter, value: GetParkingSpotRequestJson?) {
    writeValue(writer, value)
  }

  public override fun fromJson(reader: JsonReader): GetParkingSpotRequestJson? {
    var from: String? = null
    var to: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null fails here and is reported as an unexpected null, not as a missing key.
          from = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
        }
        1 -> {
          to = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key was never read, construction fails. For example, {"from":"x"} throws a
    // missing-property error that names to.
    return GetParkingSpotRequestJson(
        from = from ?: throw Util.missingProperty("from", "from", reader),
        to = to ?: throw Util.missingProperty("to", "to", reader)
    )
  }

  /**
   * toJson forwards here, and a null value throws instead of writing JSON null.
   */
  public fun writeValue(writer: JsonWriter, value: GetParkingSpotRequestJson?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    stringAdapter.toJson(writer, value.from)
    writer.name("to")
    stringAdapter.toJson(writer, value.to)
    writer.endObject()
  }

  /**
   * The capacity 47 is 21 + 25 + 1, the exact length of the string built below.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("GetParkingSpotRequestJson").append(')') }
}
