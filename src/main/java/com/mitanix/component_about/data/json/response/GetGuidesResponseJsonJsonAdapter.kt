/*
 * Converts GetGuidesResponseJson to and from a JSON object with "paging" and "guides" fields. Each
 * field's Moshi adapter is fetched once in the constructor. The list adapter is requested through
 * a parameterized List<GuideJson> type, so each element goes through the GuideJson adapter.
 * fromJson collects fields in any order into nullable locals, ignores unknown names and checks
 * both fields after endObject. toJson always writes paging before guides.
 */
package com.mitanix.component_about.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_about.data.json.entity.GuideJson

class GetGuidesResponseJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetGuidesResponseJson>() {
  /**
   * Option indexes follow this order, 0 for paging and 1 for guides, matching the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paging", "guides")

  private val pagingJsonAdapter: JsonAdapter<PagingJson> = moshi.adapter(PagingJson::class.java, emptySet(), "paging")
  private val guidesAdapter: JsonAdapter<List<GuideJson>> =
      moshi.adapter<List<GuideJson>>(Types.newParameterizedType(List::class.java, GuideJson::class.java),
      emptySet(), "guides")


  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("GetGuidesResponseJson").append(')') }

  override fun fromJson(reader: JsonReader): GetGuidesResponseJson? {
    var paging: PagingJson? = null
    var guides: List<GuideJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> paging = pagingJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paging", "paging",
            reader)
        // If guides appears twice, the last value wins, because each match overwrites the local.
        1 -> guides = guidesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guides", "guides",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Paging is checked before guides, so when both are missing the error names paging.
    return GetGuidesResponseJson(
        paging = paging ?: throw Util.missingProperty("paging", "paging", reader),
        guides = guides ?: throw Util.missingProperty("guides", "guides", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetGuidesResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paging")
    pagingJsonAdapter.toJson(writer, value_.paging)
    writer.name("guides")
    guidesAdapter.toJson(writer, value_.guides)
    writer.endObject()
  }
}
