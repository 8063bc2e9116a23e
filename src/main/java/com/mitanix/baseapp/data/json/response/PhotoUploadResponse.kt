/*
 * Wraps the one image object returned by a photo upload, under the JSON key image.
 */
package com.mitanix.baseapp.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.baseapp.data.json.entity.ImageJson

@JsonClass(generateAdapter = true)
@Keep
data class PhotoUploadResponse(val image: ImageJson)
