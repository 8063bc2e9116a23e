/*
 * Holds one page of stream items together with its paging data.
 */
package com.mitanix.component_forum.data.json.response

import androidx.annotation.Keep
import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_forum.data.json.entity.StreamItemJson
import com.squareup.moshi.JsonClass

/**
 * Both fields lack defaults and nullable types, so the adapter requires each key.
 */
@Keep
@JsonClass(generateAdapter = true)
data class GetStreamListResponseJson(
  val paging: PagingJson,
  val stream_items: List<StreamItemJson>,
)
