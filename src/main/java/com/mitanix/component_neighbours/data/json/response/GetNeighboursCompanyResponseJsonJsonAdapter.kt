/*
 * Maps the neighbour company JSON to its data class and back through Moshi's reader and writer. A
 * company adapter is obtained from Moshi once and reused. fromJson collects the company value
 * while skipping other keys, then validates it after the object ends. toJson writes the one
 * company key.
 */
package com.mitanix.component_neighbours.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.mitanix.baseapp.data.json.entity.CompanyJson
import com.squareup.moshi.internal.Util

class GetNeighboursCompanyResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetNeighboursCompanyResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("company")

  private val companyAdapter: JsonAdapter<CompanyJson> =
      moshi.adapter(CompanyJson::class.java, emptySet(),
      "company")

  override fun fromJson(reader: JsonReader): GetNeighboursCompanyResponseJson {
    reader.beginObject()
    var company: CompanyJson? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Any JSON null for company throws here, and a second company key overwrites the first.
        0 -> company = companyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("company",
            "company", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is reached only after the whole object is consumed; with no company key the call throws
    // instead of building the reply.
    return GetNeighboursCompanyResponseJson(
        company = company ?: throw Util.missingProperty("company", "company", reader))
  }

  override fun toJson(writer: JsonWriter, value_: GetNeighboursCompanyResponseJson?) {
    // Writing null is refused; callers that need it can use the nullSafe() wrapper the message
    // names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("company")
    companyAdapter.toJson(writer, value_.company)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("GetNeighboursCompanyResponseJson").append(')') }
}
