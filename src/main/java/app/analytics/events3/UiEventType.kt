/*
 * Closed set of UI action names; each string equals its object's name.
 */
package app.analytics.events3

import analytics.ActionName

sealed class UiEventType(override val name: String) : ActionName {

    data object RefreshSwiped : UiEventType(name = "RefreshSwiped")
    data object CardTap : UiEventType(name = "CardTap")

}
