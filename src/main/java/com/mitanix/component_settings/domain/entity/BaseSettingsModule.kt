/*
 * Base settings module holding an overridable nullable enabled flag, defaulting to false.
 */
package com.mitanix.component_settings.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class BaseSettingsModule(enabled: Boolean? = false) {
    open val enabled: Boolean? = enabled
}
