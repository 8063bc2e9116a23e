/*
 * Reads and writes GetSaltoBinaryKeyResponseJson as a JSON object whose only known field is
 * "data". It passes that nested object to a BinaryKeyJson adapter taken from Moshi. Names it does
 * not know are skipped, and reading fails if "data" is absent or null.
 */
package com.mitanix.library_access.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetSaltoBinaryKeyResponseJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetSaltoBinaryKeyResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val binaryKeyJsonAdapter: JsonAdapter<BinaryKeyJson> = moshi.adapter(BinaryKeyJson::class.java,
      emptySet(), "data")

  /**
   * The capacity 51 is the exact output length: 21 characters of prefix, 29 of class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("GetSaltoBinaryKeyResponseJson").append(')') }

  override fun fromJson(reader: JsonReader): GetSaltoBinaryKeyResponseJson {
    var data: BinaryKeyJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = binaryKeyJsonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole unknown value, including nested objects or arrays, so the
          // reader stays aligned with the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetSaltoBinaryKeyResponseJson(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetSaltoBinaryKeyResponseJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    binaryKeyJsonAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
