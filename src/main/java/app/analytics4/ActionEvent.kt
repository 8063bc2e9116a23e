/*
 * Closed set of user-action analytics events, each a singleton whose string is reported as the
 * ActionName name.
 */
package app.analytics4

import analytics.ActionName

/**
 * Sealed, so when expressions over ActionEvent can be exhaustive without an else branch.
 */
sealed class ActionEvent(override val name: String) : ActionName {
    /**
     * Each reported string equals its object name, but renaming an object does not change the
     * string.
     */
    data object AddForumPost : ActionEvent(name = "AddForumPost")
    data object EditForumPost : ActionEvent(name = "EditForumPost")
    data object PublishForumPost : ActionEvent(name = "PublishForumPost")
    data object DeleteForumPost : ActionEvent(name = "DeleteForumPost")
    data object AddForumComment : ActionEvent(name = "AddForumComment")
    data object MoreTap : ActionEvent(name = "MoreTap")
    data object MoreLoad : ActionEvent(name = "MoreLoad")
    data object RefreshSwiped : ActionEvent(name = "RefreshSwiped")
    data object VerifyTap : ActionEvent(name = "VerifyTap")
    data object LoginTap : ActionEvent(name = "LoginTap")
    data object AuthorTap : ActionEvent(name = "AuthorTap")
    data object CardTap : ActionEvent(name = "CardTap")
    data object DetailView : ActionEvent(name = "DetailView")
    data object SpecialOfferRedeemed : ActionEvent(name = "SpecialOfferRedeemed")
}
