package com.mitanix.component_access.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** The adapter Moshi's code generation makes for ReleaseParkingReservationRequestJson (the release window). */
@Suppress("unused", "DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName")
public class ReleaseParkingReservationRequestJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReleaseParkingReservationRequestJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("release_from", "release_to")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "release_from")

  public override fun toJson(writer: JsonWriter, value: ReleaseParkingReservationRequestJson?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("release_from")
    stringAdapter.toJson(writer, value.release_from)
    writer.name("release_to")
    stringAdapter.toJson(writer, value.release_to)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): ReleaseParkingReservationRequestJson? {
    var release_from: String? = null
    var release_to: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> release_from = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("release_from",
            "release_from", reader)
        1 -> release_to = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("release_to",
            "release_to", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReleaseParkingReservationRequestJson(
        release_from = release_from ?: throw Util.missingProperty("release_from", "release_from", reader),
        release_to = release_to ?: throw Util.missingProperty("release_to", "release_to", reader)
    )
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ReleaseParkingReservationRequestJson)"
}
