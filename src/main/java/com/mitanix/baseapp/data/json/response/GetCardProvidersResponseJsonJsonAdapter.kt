/*
 * Maps GetCardProvidersResponseJson to and from a JSON object whose data key holds an array of
 * CardProviderJson entries. Values go through a List adapter built from the parameterized type.
 * fromJson throws if data is null or absent, because the property is non-null.
 */
package com.mitanix.baseapp.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.mitanix.baseapp.data.json.entity.CardProviderJson
import com.squareup.moshi.internal.Util

class GetCardProvidersResponseJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetCardProvidersResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val valueAdapter: JsonAdapter<List<CardProviderJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CardProviderJson::class.java),
      emptySet(), "data")

  override fun toJson(writer: JsonWriter, value_: GetCardProvidersResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    valueAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): GetCardProvidersResponseJson {
    // The local is named data_, and that name is what the error messages report as the property,
    // with data as the JSON name.
    var data_: List<CardProviderJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An empty array is accepted; only a JSON null fails here.
          data_ = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetCardProvidersResponseJson(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toString(): String {
    // 50 = 21 + 28 + 1 characters of the built string.
    val sb = StringBuilder(50)
    sb.append("GeneratedJsonAdapter(").append("GetCardProvidersResponseJson").append(')')
    return sb.toString()
  }
}
