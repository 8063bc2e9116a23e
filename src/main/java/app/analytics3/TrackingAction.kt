/*
 * Closed set of action names; name returns the label passed to each object's constructor.
 */
package app.analytics3

import analytics.ActionName

sealed class TrackingAction(private val label: String) : ActionName {

    override val name: String
        get() = label

    data object CardTap : TrackingAction("CardTap")
    data object DetailView : TrackingAction("DetailView")
    data object NavigateTap : TrackingAction("NavigateTap")
    data object AddToCalendar : TrackingAction("AddToCalendar")
    data object CallTap : TrackingAction("CallTap")
    /**
     * OpenFacebook and OpenWeb have labels that differ from their object names by an added "On",
     * and name reports the label.
     */
    data object OpenFacebook : TrackingAction("OpenOnFacebook")
    data object OpenWeb : TrackingAction("OpenOnWeb")

    data object MoreLoad : TrackingAction("MoreLoad")
    data object MoreTap : TrackingAction("MoreTap")

    data object RefreshSwiped : TrackingAction("RefreshSwiped")
    data object ScreenView : TrackingAction("ScreenView")

}
