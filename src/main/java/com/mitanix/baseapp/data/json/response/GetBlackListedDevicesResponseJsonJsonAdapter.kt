/*
 * Maps GetBlackListedDevicesResponseJson to and from a JSON object whose data key holds an array
 * of BlackListedDeviceJson entries, handled by a List adapter built from the parameterized type.
 * Unlike the other response adapters, it has no null or missing checks. An absent key or a JSON
 * null simply leaves the list null.
 */
package com.mitanix.baseapp.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.mitanix.baseapp.data.json.entity.BlackListedDeviceJson

class GetBlackListedDevicesResponseJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetBlackListedDevicesResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Types.newParameterizedType supplies the List<BlackListedDeviceJson> type, which a plain class
   * literal cannot express after erasure.
   */
  private val valueAdapter: JsonAdapter<List<BlackListedDeviceJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BlackListedDeviceJson::class.java),
      emptySet(), "data")

  override fun toJson(writer: JsonWriter, value_: GetBlackListedDevicesResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    valueAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): GetBlackListedDevicesResponseJson {
    var data: List<BlackListedDeviceJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated data key overwrites the earlier list.
        0 -> data = valueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetBlackListedDevicesResponseJson(
        data = data
    )
  }

  override fun toString(): String {
    // 55 = 21 for the prefix + 33 for the name + 1 for the parenthesis, the exact length.
    val sb = StringBuilder(55)
    sb.append("GeneratedJsonAdapter(").append("GetBlackListedDevicesResponseJson").append(')')
    return sb.toString()
  }
}
