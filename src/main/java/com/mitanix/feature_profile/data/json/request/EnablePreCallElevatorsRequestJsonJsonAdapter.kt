/*
 * Reads and writes EnablePreCallElevatorsRequestJson as a JSON object keyed by precall_elevators.
 * The Kotlin property keeps the snake_case name, so it matches the JSON key, while the local in
 * fromJson uses camel case. Reading fails if the value is missing or null, and unknown keys are
 * skipped.
 */
package com.mitanix.feature_profile.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class EnablePreCallElevatorsRequestJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<EnablePreCallElevatorsRequestJson>() {
  /**
   * selectName returns 0 only for the exact key precall_elevators. A spelling such as
   * precallElevators is skipped as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("precall_elevators")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(),
      "precall_elevators")

  /**
   * A capacity of 55 equals the 21 + 33 + 1 characters appended.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("EnablePreCallElevatorsRequestJson")
      append(')')
  }

  public override fun fromJson(reader: JsonReader): EnablePreCallElevatorsRequestJson {
    // Null until the key is seen. For {"precall_elevators":true,"x":1} it ends as true, and x is
    // skipped.
    var precallElevators: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            precallElevators = booleanAdapter.fromJson(reader)
            // A JSON null fails here with the key named.
            if (precallElevators == null) {
                throw unexpectedNull("precall_elevators", "precall_elevators", reader)
            }
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, missingProperty is thrown, so {} cannot produce a false default.
    return EnablePreCallElevatorsRequestJson(
      precall_elevators = precallElevators ?: throw missingProperty("precall_elevators",
          "precall_elevators", reader)
    )
  }

  /**
   * Writing a null request throws; callers must use nullSafe() to emit null.
   */
  public override fun toJson(writer: JsonWriter, `value_`: EnablePreCallElevatorsRequestJson?):
      Unit {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("precall_elevators")
    booleanAdapter.toJson(writer, `value_`.precall_elevators)
    writer.endObject()
  }
}
