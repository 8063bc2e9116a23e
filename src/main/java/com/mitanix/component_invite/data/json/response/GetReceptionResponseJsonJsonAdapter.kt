/*
 * Parses and writes the receptions response with Moshi's streaming reader and writer. The element
 * list adapter is resolved once per instance. fromJson reads only the receptions key and skips
 * every other name together with its value. toJson writes that single key back.
 */
package com.mitanix.component_invite.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.mitanix.component_invite.data.json.entity.ReceptionJson

class GetReceptionResponseJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetReceptionResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("receptions")

  private val receptionsAdapter: JsonAdapter<List<ReceptionJson>?> = moshi.adapter<List<ReceptionJson>?>(Types.newParameterizedType(List::class.java, ReceptionJson::class.java), emptySet(), "receptions")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("GetReceptionResponseJson").append(')')
    }

  public override fun fromJson(reader: JsonReader): GetReceptionResponseJson {
    var receptions: List<ReceptionJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing key leaves receptions null, and if the key is repeated the last value read is
        // kept.
        0 -> receptions = receptionsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, such as a nested array, so the reader lands on the
          // next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetReceptionResponseJson(
        receptions = receptions
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetReceptionResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("receptions")
    receptionsAdapter.toJson(writer, value_.receptions)
    writer.endObject()
  }
}
