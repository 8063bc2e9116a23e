/*
 * Lists user actions sent to analytics; each object's reported name is the string passed to its
 * constructor, matching the object's own name.
 */
package events

import analytics.ActionName

sealed class UserAction(override val name: String): ActionName {
    data object LoginTap : UserAction("LoginTap")
    data object AddPhotoTap : UserAction("AddPhotoTap")
    data object RemovePhotoTap : UserAction("RemovePhotoTap")
    data object SendTap : UserAction("SendTap")
    data object ReportInitiate : UserAction("ReportInitiate")
    data object VerifyTap : UserAction("VerifyTap")
}
