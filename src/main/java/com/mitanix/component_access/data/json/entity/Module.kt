/*
 * Holds one nullable module name, read and written by ModuleJsonAdapter.
 */
package com.mitanix.component_access.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Module(
    val name:String?,
)
