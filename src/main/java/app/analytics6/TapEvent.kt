/*
 * Defines a closed set of tap action names. Without toString overrides, each data object prints
 * its own object name, which here matches name.
 */
package app.analytics6

import analytics.ActionName

sealed class TapEvent(override val name: String) : ActionName {
    data object InviteTap : TapEvent("InviteTap")
    data object VerifyTap : TapEvent("VerifyTap")
    data object LoginTap : TapEvent("LoginTap")
    data object AddGuestTap : TapEvent("AddGuestTap")
    data object ContactTap : TapEvent("ContactTap")
    data object CardTap : TapEvent("CardTap")
}
