/*
 * Reads and writes TutorialConfig as a JSON object with keys featureName and enabled. featureName
 * is delegated to whatever adapter Moshi supplies for TutorialFeature and may stay null, while
 * enabled must be present and non-null or reading fails. Unknown keys are skipped, and writing
 * emits both keys in a fixed order.
 */
package com.mitanix.feature_tutorial.domain.entity

import tutorial.TutorialFeature
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class TutorialConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TutorialConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("featureName", "enabled")

  private val featureNameAdapter: JsonAdapter<TutorialFeature?> =
      moshi.adapter(TutorialFeature::class.java, emptySet(), "featureName")

  /**
   * Boolean::class.java is the primitive boolean type here, unlike the boxed type the JSON-entity
   * adapter requests.
   */
  private val enabledAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "enabled")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TutorialConfig").append(')')
    }

  override fun fromJson(reader: JsonReader): TutorialConfig {
    var featureName: TutorialFeature? = null
    // Nullable local tracks whether enabled was seen; the required check waits until after
    // endObject.
    var enabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> featureName = featureNameAdapter.fromJson(reader)
        1 -> enabled = enabledAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
            "enabled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TutorialConfig(
        featureName = featureName,
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TutorialConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("featureName")
    featureNameAdapter.toJson(writer, value.featureName)
    writer.name("enabled")
    enabledAdapter.toJson(writer, value.enabled)
    writer.endObject()
  }
}
