/*
 * Converts GetDashboardResponseJson to and from a JSON object whose single dashboard key is
 * required. The nested value is delegated to a DashboardJson adapter obtained from Moshi. Unlike
 * the content-block adapters, reading enforces the non-null field with two checks. One catches an
 * explicit null value, and the other runs after the loop to catch an absent key.
 */
package com.mitanix.feature_dashboard.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.mitanix.feature_dashboard.data.json.entity.DashboardJson

public class GetDashboardResponseJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetDashboardResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dashboard")

  private val dashboardJsonAdapter: JsonAdapter<DashboardJson> =
      moshi.adapter(DashboardJson::class.java, emptySet(), "dashboard")

  public override fun toJson(writer: JsonWriter, value_: GetDashboardResponseJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dashboard")
    dashboardJsonAdapter.toJson(writer, value_.dashboard)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): GetDashboardResponseJson {
    // This is nullable only while parsing, and it must be set by the time the object ends.
    var dashboard: DashboardJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "dashboard": null throws here instead of being stored.
        0 -> dashboard = dashboardJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dashboard",
            "dashboard", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetDashboardResponseJson(
        dashboard = dashboard ?: throw Util.missingProperty("dashboard", "dashboard", reader)
    )
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("GetDashboardResponseJson").append(')')
  }
}
