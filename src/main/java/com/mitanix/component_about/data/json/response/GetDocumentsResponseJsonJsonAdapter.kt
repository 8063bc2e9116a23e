/*
 * Maps a JSON object with an optional "documents" array to GetDocumentsResponseJson and back. The
 * list elements are delegated to a List<DocumentJson> adapter obtained from Moshi at construction,
 * and unknown keys are skipped on read.
 */
package com.mitanix.component_about.data.json.response

import com.mitanix.component_about.data.json.entity.DocumentJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetDocumentsResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GetDocumentsResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("documents")

  private val documentsListAdapter: JsonAdapter<List<DocumentJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DocumentJson::class.java),
      emptySet(), "documents")

  /**
   * Capacity 46 is 21 lead-in characters plus 24 for GetDocumentsResponseJson plus the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("GetDocumentsResponseJson").append(')') }

  override fun fromJson(reader: JsonReader): GetDocumentsResponseJson {
    var documents: List<DocumentJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check, so both "documents": null and an absent key leave documents
        // null; {} parses to GetDocumentsResponseJson(null).
        0 -> documents = documentsListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetDocumentsResponseJson(
        documents = documents
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetDocumentsResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The documents name is written even when the list is null, leaving that value to the list
    // adapter and writer.
    writer.beginObject()
    writer.name("documents")
    documentsListAdapter.toJson(writer, value_.documents)
    writer.endObject()
  }
}
