/*
 * Reads and writes CardProviderJson as a JSON object with two string keys, uuid and name. fromJson
 * rejects input in which either key is null or absent, and it skips any other key along with its
 * value.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardProviderJsonJsonAdapter : JsonAdapter<CardProviderJson> {
  private val options: JsonReader.Options

  private val stringAdapter: JsonAdapter<String>

  public constructor(moshi: Moshi) : super() {
    this.options = JsonReader.Options.of("uuid", "name")
    this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "uuid")
  }

  public override fun toJson(writer: JsonWriter, value_: CardProviderJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): CardProviderJson {
    var uuid: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          uuid = stringAdapter.fromJson(reader)
          // A uuid key that is present but yields null fails here, naming the key. A key that is
          // absent passes the loop and fails at construction below.
          if (uuid == null) {
            throw Util.unexpectedNull("uuid", "uuid", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The elvis throws report a property missing when the object ended without that key; for
    // example, {"name":"x"} reaches this point with uuid still null and throws for uuid.
    return CardProviderJson(
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  /**
   * 38 is 21 prefix characters plus 16 for CardProviderJson plus the closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CardProviderJson").append(')') }
}
