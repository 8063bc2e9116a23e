/*
 * Fixed set of user actions as singletons, each reporting its constructor label as the name.
 */
package app.analytics.events2

import analytics.ActionName

sealed class ActionEvent(private val label: String): ActionName {
    data object CardTap: ActionEvent(label = "CardTap")
    /**
     * The label differs from the object name, so this reports OpenOnFacebook.
     */
    data object OpenFacebook: ActionEvent(label = "OpenOnFacebook")
    data object OpenWeb: ActionEvent(label = "OpenOnWeb")
    data object CallTap: ActionEvent(label = "CallTap")
    data object SendEmail: ActionEvent(label = "SendEmail")

    override val name: String
        get() = label
}
