/*
 * Converts CreateReportRequestJson to and from a JSON object with location_id, description and
 * number_of_files. All three fields are required, and writing emits them in that order. Reading
 * throws if any field is an explicit JSON null during parsing, or is still missing once the object
 * ends. Unknown names are skipped. Both string fields share one adapter.
 */
package com.mitanix.feature_report.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateReportRequestJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateReportRequestJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("location_id", "description",
      "number_of_files")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "location_id")

  /**
   * Integer.TYPE selects the primitive int adapter, so number_of_files is read and written as a
   * JSON number.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(),
      "number_of_files")

  public override fun toJson(writer: JsonWriter, value_: CreateReportRequestJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location_id")
    stringAdapter.toJson(writer, value_.location_id)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("number_of_files")
    intAdapter.toJson(writer, value_.number_of_files)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): CreateReportRequestJson {
    var location_id: String? = null
    var description: String? = null
    // These locals are nullable so that a key that never appears can be told apart from a key that
    // was read.
    var number_of_files: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails at once with the field name and reader path, before any later
        // fields are read.
        0 -> location_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location_id",
            "location_id", reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        2 -> number_of_files = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number_of_files",
            "number_of_files", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields missing from the JSON are caught here, after endObject; for example,
    // {"location_id":"a","description":"b"} throws for number_of_files.
    return CreateReportRequestJson(
        location_id = location_id ?: throw Util.missingProperty("location_id", "location_id",
            reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        number_of_files = number_of_files ?: throw Util.missingProperty("number_of_files",
            "number_of_files", reader)
        )
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CreateReportRequestJson)"
}
