/*
 * Domain view of one tutorial setting; enabled is required, featureName may be null.
 */
package com.mitanix.feature_tutorial.domain.entity

import com.squareup.moshi.JsonClass
import tutorial.TutorialFeature

@JsonClass(generateAdapter = true)
data class TutorialConfig(val featureName: TutorialFeature?, val enabled: Boolean)
