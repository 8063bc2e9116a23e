/*
 * Closed set of user-action names for analytics; each singleton passes a fixed label, which the
 * name getter returns unchanged.
 */
package app.analytics2

import analytics.ActionName

sealed class ActionEvent(private val label: String) : ActionName {
    data object PollSwiped : ActionEvent("PollSwiped")
    data object SubmitTap : ActionEvent("SubmitTap")
    data object MoreLoad : ActionEvent("MoreLoad")
    data object CardTap : ActionEvent("CardTap")
    data object DetailView : ActionEvent("DetailView")

    override val name get() = label
}
