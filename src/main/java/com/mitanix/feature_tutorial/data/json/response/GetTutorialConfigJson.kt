/*
 * Top-level response body: a required list of tutorial entries under the tutorials key.
 */
package com.mitanix.feature_tutorial.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.feature_tutorial.data.json.entity.TutorialConfigJson

@JsonClass(generateAdapter = true)
@Keep
data class GetTutorialConfigJson(val tutorials: List<TutorialConfigJson>)
