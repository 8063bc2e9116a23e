/*
 * Gathers string resource ids under one object, so callers name a message by field instead of
 * reaching into R.
 */
package app.error

import com.mitanix.swp.R

/** The error messages the profile screens show. */
object ErrorType {
    val GENERIC = R.string.profile_generic_error
    val settings_push_messages = R.string.settings_push_messages
    val settings_mobile_minutes = R.string.settings_mobile_minutes
    val profile_hint = R.string.profile_hint
    val image_text = R.string.image_text
    val pictures = R.string.pictures
    val cr8 = R.string.cr8
}
