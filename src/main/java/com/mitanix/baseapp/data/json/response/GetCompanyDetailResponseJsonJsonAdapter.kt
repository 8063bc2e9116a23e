/*
 * Maps GetCompanyDetailResponseJson to and from a JSON object with one company key, passing the
 * nested object to the CompanyDetailJson adapter that Moshi supplies. Both directions require a
 * value: toJson rejects a null wrapper, and fromJson throws when company is null or never appears.
 */
package com.mitanix.baseapp.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.mitanix.baseapp.data.json.entity.CompanyDetailJson
import com.squareup.moshi.internal.Util

class GetCompanyDetailResponseJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetCompanyDetailResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("company")

  private val valueAdapter: JsonAdapter<CompanyDetailJson> = moshi.adapter(CompanyDetailJson::class.java,
      emptySet(), "company")

  override fun toJson(writer: JsonWriter, value_: GetCompanyDetailResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("company")
    valueAdapter.toJson(writer, value_.company)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): GetCompanyDetailResponseJson {
    var company: CompanyDetailJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for company and -1 for any other key, which is then skipped together
      // with its whole value.
      when (reader.selectName(options)) {
        0 -> {
          company = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("company", "company", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked only after endObject, so a missing company is reported once the whole object has
    // been consumed.
    return GetCompanyDetailResponseJson(
        company = company ?: throw Util.missingProperty("company", "company", reader)
    )
  }

  override fun toString(): String {
    val sb = StringBuilder(50)
    sb.append("GeneratedJsonAdapter(").append("GetCompanyDetailResponseJson").append(')')
    return sb.toString()
  }
}
