package com.mitanix.component_settings.domain.entity

import tutorial.TutorialFeature
import ce.JsonAdapter
import ce.JsonReader
import ce.JsonWriter
import ce.Moshi
import ce.Types

/**
 * Reads and writes a TutorialSettingsModule holding a single nullable list.
 */
class TutorialSettingsModuleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TutorialSettingsModule>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tutorialFeatures")

  /**
   * The adapter is built for List<TutorialFeature>, so each element is read by whatever adapter
   * Moshi has for TutorialFeature.
   */
  private val tutorialFeaturesAdapter: JsonAdapter<List<TutorialFeature>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TutorialFeature::class.java), emptySet(), "tutorialFeatures")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TutorialSettingsModule").append(')') }

  /**
   * No mask or defaults constructor is needed here, because the only property has no default and
   * an absent key simply leaves it null.
   */
  override fun fromJson(reader: JsonReader): TutorialSettingsModule {
    reader.b()
    var tutorialFeatures: List<TutorialFeature>? = null
    while (reader.h()) {
      when (reader.x(options)) {
        -1 -> {
          reader.D()
          // Skips the value of any key other than "tutorialFeatures".
          reader.E()
        }
        0 -> tutorialFeatures = tutorialFeaturesAdapter.fromJson(reader)
      }
    }
    reader.d()
    return TutorialSettingsModule(
        tutorialFeatures = tutorialFeatures
    )
  }

  /**
   * Writes the key even when the list is null.
   */
  override fun toJson(writer: JsonWriter, value: TutorialSettingsModule?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.m("tutorialFeatures")
    this.tutorialFeaturesAdapter.toJson(writer, value.tutorialFeatures)
    writer.j()
  }
}
