/*
 * Holds two string resource ids, both read from R.string when the object is first used.
 */
package app.res

import com.mitanix.swp.R

/** The toasts of the poll screen: no connection, and a poll that could not be sent. */
object ThemeRes {
    val themeStyleRes = R.string.connection_error
    val themeOverlayRes = R.string.generic_error
}
