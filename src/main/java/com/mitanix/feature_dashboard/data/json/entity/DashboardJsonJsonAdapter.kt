/*
 * Converts between a JSON object and DashboardJson. fromJson walks the object's keys and passes
 * each known key's value to the adapter for its type, keeping the result in a local. It builds the
 * object only once all three properties have been seen with non-null values. toJson writes the
 * properties back in a fixed order. The nested weather object and the widget list are read and
 * written by adapters that the Moshi instance supplies.
 */
package com.mitanix.feature_dashboard.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("RedundantVisibilityModifier")
public class DashboardJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DashboardJson>() {
  /**
   * The order of these names sets the indexes selectName returns in fromJson: 0 is salutation, 1
   * is weather and 2 is widgets. Reordering them means reordering the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("salutation", "weather",
      "widgets")

  private val salutationAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "salutation")

  private val weatherAdapter: JsonAdapter<WeatherJson> =
      moshi.adapter(WeatherJson::class.java, emptySet(), "weather")

  /**
   * Asks Moshi for a List<WidgetJson> adapter, so each array element goes through whatever adapter
   * Moshi holds for WidgetJson.
   */
  private val widgetsAdapter: JsonAdapter<List<WidgetJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WidgetJson::class.java),
      emptySet(), "widgets")

  override fun toString(): String = "GeneratedJsonAdapter(DashboardJson)"

  /**
   * Keys may arrive in any order, so each value waits in a nullable local and the presence checks
   * come after the loop. A repeated key overwrites the earlier value: two salutation entries leave
   * the second.
   */
  override fun fromJson(reader: JsonReader): DashboardJson {
    var salutation: String? = null
    var weather: WeatherJson? = null
    var widgets: List<WidgetJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a non-null property fails at once, naming the property and the
        // reader's path.
        0 -> salutation = salutationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("salutation", "salutation", reader)
        1 -> weather = weatherAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("weather", "weather", reader)
        2 -> widgets = widgetsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("widgets", "widgets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader on the next key, so extra fields
          // do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and fails here with a missing-property
    // error, so all three keys are required.
    return DashboardJson(
        salutation = salutation ?: throw Util.missingProperty("salutation", "salutation", reader),
        weather = weather ?: throw Util.missingProperty("weather", "weather", reader),
        widgets = widgets ?: throw Util.missingProperty("widgets", "widgets", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DashboardJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three names are written every time, in the same order as options.
    writer.beginObject()
    writer.name("salutation")
    salutationAdapter.toJson(writer, value.salutation)
    writer.name("weather")
    weatherAdapter.toJson(writer, value.weather)
    writer.name("widgets")
    widgetsAdapter.toJson(writer, value.widgets)
    writer.endObject()
  }
}
