/*
 * Converts Audience to and from a JSON object with company_ids (a list of strings) and location_id
 * (a string), both optional. Writing always emits both names in that order. Reading skips unknown
 * names and leaves a field null when it is absent or explicitly null. Reading never throws for a
 * missing property.
 */
package com.mitanix.feature_report.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class AudienceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Audience>() {
  /**
   * Position in this list is the index selectName returns: 0 is company_ids and 1 is location_id.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("company_ids", "location_id")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "company_ids")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "location_id")

  public override fun toJson(writer: JsonWriter, value_: Audience?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("company_ids")
    listOfStringAdapter.toJson(writer, value_.company_ids)
    writer.name("location_id")
    stringAdapter.toJson(writer, value_.location_id)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): Audience {
    var company_ids: List<String>? = null
    var location_id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check, so a JSON null keeps the field null; for example,
        // {"location_id": null} gives Audience(null, null).
        0 -> company_ids = listOfStringAdapter.fromJson(reader)
        1 -> location_id = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Audience(
        company_ids = company_ids,
        location_id = location_id
        )
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Audience)"
}
