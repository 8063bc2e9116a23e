/*
 * Closed set of action names, in which each object passes its fixed name string to the sealed
 * parent.
 */
package app.analytics.events

import analytics.ActionName

sealed class UiEvent(override val name: String) : ActionName {
    data object RefreshSwiped : UiEvent("RefreshSwiped")
    data object CardTap : UiEvent("CardTap")
    data object DetailView : UiEvent("DetailView")
    data object EmailTap : UiEvent("EmailTap")
    data object CallTap : UiEvent("CallTap")
    data object MoreTap : UiEvent("MoreTap")
    data object MoreLoad : UiEvent("MoreLoad")
    /**
     * Reported names can differ from object names: this one reports OpenOnWeb.
     */
    data object OpenWeb : UiEvent("OpenOnWeb")
    data object OpenFacebook : UiEvent("OpenOnFacebook")
    data object OpenOnLinkedIn : UiEvent("OpenOnLinkedin")
}
