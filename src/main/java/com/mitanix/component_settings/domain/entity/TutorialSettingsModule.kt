/*
 * Holds the optional tutorial feature list read from settings JSON.
 */
package com.mitanix.component_settings.domain.entity

import tutorial.TutorialFeature
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TutorialSettingsModule(
    val tutorialFeatures: List<TutorialFeature>?
)
