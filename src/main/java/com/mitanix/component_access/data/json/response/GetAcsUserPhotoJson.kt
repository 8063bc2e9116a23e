/*
 * Wraps an ImageJson under a required, non-null data key.
 */
package com.mitanix.component_access.data.json.response

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import com.mitanix.baseapp.data.json.entity.ImageJson

@JsonClass(generateAdapter = true)
@Keep
data class GetAcsUserPhotoJson(val data: ImageJson)
