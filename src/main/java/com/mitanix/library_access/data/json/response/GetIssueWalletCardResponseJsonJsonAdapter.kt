/*
 * Converts between GetIssueWalletCardResponseJson and a JSON object with one required "token"
 * string, using Moshi. fromJson walks the object's names against a prebuilt Options table and
 * hands the value to a String adapter. It builds the result only after the object is closed.
 * toJson writes the same single field back. The adapter keeps no mutable state beyond the options
 * table and its delegate.
 */
package com.mitanix.library_access.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetIssueWalletCardResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GetIssueWalletCardResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("GetIssueWalletCardResponseJson").append(')') }

  override fun fromJson(reader: JsonReader): GetIssueWalletCardResponseJson {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for "token" fails here at once, instead of reaching the
        // missing-property check below.
        0 -> token = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("token", "token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetIssueWalletCardResponseJson(
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetIssueWalletCardResponseJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.endObject()
  }
}
