/*
 * Reads and writes TutorialSettingsModule as a JSON object with a single tutorialFeatures list,
 * using a Moshi list adapter for the elements. Because the property has no default, there is no
 * presence mask: a missing key simply leaves the value null.
 */
package com.mitanix.component_settings.domain.entity

import tutorial.TutorialFeature
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TutorialSettingsModuleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TutorialSettingsModule>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tutorialFeatures")

  /**
   * Built from List<TutorialFeature> as a parameterized type, so each element is converted by the
   * adapter Moshi finds for TutorialFeature.
   */
  private val tutorialFeaturesAdapter: JsonAdapter<List<TutorialFeature>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TutorialFeature::class.java), emptySet(), "tutorialFeatures")

  /**
   * 44 is the exact length of the result: 21 + 22 + 1.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TutorialSettingsModule").append(')') }

  override fun fromJson(reader: JsonReader): TutorialSettingsModule {
    reader.beginObject()
    var tutorialFeatures: List<TutorialFeature>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A repeated key overwrites the earlier list, and unknown keys are skipped above.
        0 -> tutorialFeatures = tutorialFeaturesAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return TutorialSettingsModule(
        tutorialFeatures = tutorialFeatures
    )
  }

  override fun toJson(writer: JsonWriter, value: TutorialSettingsModule?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tutorialFeatures")
    this.tutorialFeaturesAdapter.toJson(writer, value.tutorialFeatures)
    writer.endObject()
  }
}
