/*
 * Converts between GetGalleryResponseJson and a JSON object with the keys galleries and paging. It
 * uses a list adapter and a PagingJson adapter fetched from Moshi once at construction. Reading
 * collects both values in locals and builds the object only after endObject. Writing always emits
 * galleries first, then paging.
 */
package com.mitanix.component_about.data.json.response

import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_about.data.json.entity.GalleryJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetGalleryResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GetGalleryResponseJson>() {
  /**
   * Index 0 is galleries and index 1 is paging, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("galleries", "paging")

  private val galleriesListAdapter: JsonAdapter<List<GalleryJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GalleryJson::class.java),
      emptySet(), "galleries")

  private val pagingJsonAdapter: JsonAdapter<PagingJson> = moshi.adapter(PagingJson::class.java,
      emptySet(), "paging")

  /**
   * Capacity 44 is 21 lead-in characters plus 22 for GetGalleryResponseJson plus 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GetGalleryResponseJson").append(')') }

  override fun fromJson(reader: JsonReader): GetGalleryResponseJson {
    var galleries: List<GalleryJson>? = null
    var paging: PagingJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // galleries may be null or absent, but paging may be neither: {"galleries":[]} alone
        // throws the missing-property error, and "paging": null throws immediately.
        0 -> galleries = galleriesListAdapter.fromJson(reader)
        1 -> paging = pagingJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paging",
            "paging", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetGalleryResponseJson(
        galleries = galleries,
        paging = paging ?: throw Util.missingProperty("paging", "paging", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetGalleryResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("galleries")
    galleriesListAdapter.toJson(writer, value_.galleries)
    writer.name("paging")
    pagingJsonAdapter.toJson(writer, value_.paging)
    writer.endObject()
  }
}
