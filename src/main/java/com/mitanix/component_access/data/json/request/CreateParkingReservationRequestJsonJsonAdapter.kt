/*
 * Turns CreateParkingReservationRequestJson into a JSON object with the keys spot_uuid, from and
 * to, and back, using one String adapter for all three. fromJson accepts the keys in any order and
 * skips unknown ones. It throws in two separate cases: when a key holds JSON null, and when a key
 * never appears. writeValue writes the three keys in a fixed order and rejects a null value.
 */
package com.mitanix.component_access.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName")
public class CreateParkingReservationRequestJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateParkingReservationRequestJson>() {
  /**
   * The index order must match the branches 0, 1 and 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("spot_uuid", "from", "to")

  /**
   * All three fields are Strings, so one adapter serves every field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "spot_uuid")

  public override fun toJson(writer: JsonWriter, value: CreateParkingReservationRequestJson?): Unit
      {
    writeValue(writer, value)
  }

  public override fun fromJson(reader: JsonReader): CreateParkingReservationRequestJson? {
    var spot_uuid: String? = null
    var from: String? = null
    var to: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails at once, before the object is finished, and the error
          // names the key.
          spot_uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spot_uuid",
              "spot_uuid", reader)
        }
        1 -> {
          from = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
        }
        2 -> {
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
    // Any key that was never seen leaves its local variable null, and missingProperty then throws.
    // For example, {"spot_uuid":"a","from":"b"} fails on to.
    return CreateParkingReservationRequestJson(
        spot_uuid = spot_uuid ?: throw Util.missingProperty("spot_uuid", "spot_uuid", reader),
        from = from ?: throw Util.missingProperty("from", "from", reader),
        to = to ?: throw Util.missingProperty("to", "to", reader)
    )
  }

  public fun writeValue(writer: JsonWriter, value: CreateParkingReservationRequestJson?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("spot_uuid")
    stringAdapter.toJson(writer, value.spot_uuid)
    writer.name("from")
    stringAdapter.toJson(writer, value.from)
    writer.name("to")
    stringAdapter.toJson(writer, value.to)
    writer.endObject()
  }

  /**
   * The capacity 57 is 21 + 35 + 1, the exact length of the string built below.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("CreateParkingReservationRequestJson").append(')')
      }
}
