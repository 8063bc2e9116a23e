/*
 * Reads and writes Participant JSON with Moshi's streaming reader and writer. fromJson matches
 * each key against a fixed options table and passes the value to a typed adapter built from the
 * Moshi instance at construction. It then assembles the Participant from the collected locals.
 * toJson writes the same five keys in the same order.
 */
package com.mitanix.component_booking.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ParticipantJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Participant>() {
  /**
   * selectName returns a key's position in this list, so 0 is id through 4 for type, and the when
   * branches below must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "is_owner",
      "meta",
      "status",
      "type")

  /**
   * This one adapter is shared by id, status and type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isOwner")

  private val metaAdapter: JsonAdapter<Meta?> = moshi.adapter(Meta::class.java, emptySet(), "meta")

  override fun fromJson(reader: JsonReader): Participant {
    // A key missing from the input leaves its local null. A repeated key overwrites the earlier
    // value.
    var id: String? = null
    var isOwner: Boolean? = null
    var meta: Meta? = null
    var status: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> isOwner = booleanAdapter.fromJson(reader)
        2 -> meta = metaAdapter.fromJson(reader)
        3 -> status = stringAdapter.fromJson(reader)
        4 -> type = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Participant(
        id = id,
        isOwner = isOwner,
        meta = meta,
        status = status,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value_: Participant?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, even when its value is null.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("is_owner")
    booleanAdapter.toJson(writer, value_.isOwner)
    writer.name("meta")
    metaAdapter.toJson(writer, value_.meta)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * 33 is the exact length of GeneratedJsonAdapter(Participant): 21 plus 11 plus 1 characters.
   */
  override fun toString(): String = buildString (33 ) {
      append("GeneratedJsonAdapter(").append("Participant").append(')')
    }
}
