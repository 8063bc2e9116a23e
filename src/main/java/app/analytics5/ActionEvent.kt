/*
 * Lists the user actions that can be reported, each a singleton whose name string is what gets
 * recorded.
 */
package app.analytics5

import analytics.ActionName

sealed class ActionEvent(override val name: String): ActionName {

    data object CardTap : ActionEvent("CardTap")
    data object CallTap : ActionEvent("CallTap")
    data object EmailTap : ActionEvent("EmailTap")
    data object RefreshSwiped : ActionEvent("RefreshSwiped")
    data object FilterTap : ActionEvent("FilterTap")
    data object DetailView : ActionEvent("DetailView")
    data object OpenDocument : ActionEvent("OpenDocument")
    data object FeedbackTap : ActionEvent("FeedbackTap")
    data object OpenFilterTap : ActionEvent("OpenFilterTap")
    data object MoreLoad : ActionEvent("MoreLoad")
    /**
     * These two send names that differ from their object names, OpenOnWeb and OpenOnFacebook.
     */
    data object OpenWeb : ActionEvent("OpenOnWeb")
    data object OpenFacebook : ActionEvent("OpenOnFacebook")
    data object ScreenView : ActionEvent("ScreenView")
}
