/*
 * Turns the metrics detail JSON into its data class and back with Moshi's streaming reader and
 * writer. Reading opens the object and loops over its names. It passes the metric value to a
 * nested adapter for the metric type, skips every other name together with its value, and builds
 * the result only after the closing brace. Writing emits the same single key. The nested adapter
 * is looked up from the Moshi instance once, at construction, and reused for every call.
 */
package com.mitanix.component_metrics.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.mitanix.component_metrics.data.json.entity.MetricsDetailItemJson
import com.squareup.moshi.internal.Util

class GetMetricsDetailResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetMetricsDetailResponseJson>() {
  /**
   * Options encodes the key once, so selectName can match incoming names against it without
   * building a string for each one.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("metric")

  private val metricAdapter: JsonAdapter<MetricsDetailItemJson> =
      moshi.adapter(MetricsDetailItemJson::class.java, emptySet(),
      "metric")

  override fun fromJson(reader: JsonReader): GetMetricsDetailResponseJson {
    reader.beginObject()
    var metric: MetricsDetailItemJson? = null

    while (reader.hasNext()) {
      // Index 0 is metric and -1 is any name not in options; if metric appears twice, the later
      // value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> metric = metricAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metric",
            "metric", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body such as {} reaches here with metric still null and throws a missing-property error,
    // while {"metric":null} has already thrown inside the loop.
    return GetMetricsDetailResponseJson(
        metric = metric ?: throw Util.missingProperty("metric", "metric", reader))
  }

  override fun toJson(writer: JsonWriter, value_: GetMetricsDetailResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("metric")
    metricAdapter.toJson(writer, value_.metric)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("GetMetricsDetailResponseJson").append(')') }
}
