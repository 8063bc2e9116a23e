/*
 * Reads and writes the neighbour companies page with Moshi, pairing a paging object with a list of
 * companies. Two nested adapters are fetched from the Moshi instance at construction: one for the
 * paging type and one for a List of companies. fromJson routes each known key to its adapter and
 * skips unknown keys. Keys may arrive in any order, because both values are held in locals and
 * checked only after endObject. toJson always writes paging before companies.
 */
package com.mitanix.component_neighbours.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.mitanix.baseapp.data.json.entity.CompanyJson
import com.mitanix.baseapp.data.json.entity.PagingJson
import com.squareup.moshi.internal.Util

class GetNeighboursCompaniesListResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetNeighboursCompaniesListResponseJson>() {
  /**
   * The order of names here fixes the indices selectName returns: paging is 0 and companies is 1,
   * matching the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paging", "companies")

  private val pagingAdapter: JsonAdapter<PagingJson> =
      moshi.adapter(PagingJson::class.java, emptySet(),
      "paging")

  private val companiesAdapter: JsonAdapter<List<CompanyJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CompanyJson::class.java), emptySet(), "companies")

  override fun fromJson(reader: JsonReader): GetNeighboursCompaniesListResponseJson {
    reader.beginObject()
    var paging: PagingJson? = null
    var companies: List<CompanyJson>? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> paging = pagingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paging",
            "paging", reader)
        // A null companies value throws at once, but an empty array is stored as an empty list and
        // accepted.
        1 -> companies = companiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companies",
            "companies", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Paging is checked before companies, so a body with neither key reports the missing paging
    // first.
    return GetNeighboursCompaniesListResponseJson(
      paging = paging ?: throw Util.missingProperty("paging", "paging", reader),
      companies = companies ?: throw Util.missingProperty("companies", "companies", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetNeighboursCompaniesListResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paging")
    pagingAdapter.toJson(writer, value_.paging)
    writer.name("companies")
    companiesAdapter.toJson(writer, value_.companies)
    writer.endObject()
  }

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("GetNeighboursCompaniesListResponseJson").append(')')
        }
}
