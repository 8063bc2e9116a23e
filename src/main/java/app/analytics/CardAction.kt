/*
 * Card actions reported to analytics, each object fixing its reported name string.
 */
package app.analytics

import analytics.ActionName

sealed class CardAction(override val name: String) : ActionName {

    data object OpenWeb : CardAction("OpenOnWeb")

    data object CardTap : CardAction("CardTap")

}
