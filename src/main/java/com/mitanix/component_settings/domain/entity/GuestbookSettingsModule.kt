/*
 * Holds the guestbook module's nullable enabled flag, forwarded to BaseSettingsModule's
 * constructor.
 */
package com.mitanix.component_settings.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GuestbookSettingsModule(override val enabled: Boolean?) : BaseSettingsModule(enabled)
