/*
 * Converts the metrics list JSON and its data class in both directions using Moshi streams. The
 * constructor asks Moshi for a List adapter of the item type, and fromJson hands the metrics array
 * to it. Unknown keys are skipped, and the presence of metrics is checked only after the object
 * closes. toJson writes the list back under the same key.
 */
package com.mitanix.component_metrics.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.mitanix.component_metrics.data.json.entity.MetricsListItemJson
import com.squareup.moshi.internal.Util

class GetMetricsListResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetMetricsListResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("metrics")

  /**
   * Types.newParameterizedType gives Moshi List<MetricsListItemJson> rather than a raw List, so
   * each element is decoded as an item object.
   */
  private val metricsAdapter: JsonAdapter<List<MetricsListItemJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MetricsListItemJson::class.java), emptySet(), "metrics")

  override fun fromJson(reader: JsonReader): GetMetricsListResponseJson {
    reader.beginObject()
    var metrics: List<MetricsListItemJson>? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> metrics = metricsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metrics",
            "metrics", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName followed by skipValue drops an unknown key and its whole value, including
          // nested objects or arrays, so extra fields in the body do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array gives an empty list and passes; only an absent metrics key throws here, and a
    // null array has already thrown inside the loop.
    return GetMetricsListResponseJson(
        metrics = metrics ?: throw Util.missingProperty("metrics", "metrics", reader))
  }

  override fun toJson(writer: JsonWriter, value_: GetMetricsListResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("metrics")
    metricsAdapter.toJson(writer, value_.metrics)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("GetMetricsListResponseJson").append(')') }
}
