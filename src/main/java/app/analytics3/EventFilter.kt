/*
 * Closed set of screen names for event lists and event detail; name reports the label given to
 * each object's constructor.
 */
package app.analytics3

import analytics.ScreenName

sealed class EventFilter(private val label: String) : ScreenName {

    override val name: String
        get() = label

    data object AllEvents : EventFilter("Events_AllEvents")
    data object Today : EventFilter("Events_Today")
    data object MyCompany : EventFilter("Events_MyCompany")
    data object MyBuilding : EventFilter("Events_MyBuilding")
    data object ThisWeek : EventFilter("Events_ThisWeek")
    data object Detail : EventFilter("Events_Detail")
    /**
     * None still reports a non-empty label, "None".
     */
    data object None : EventFilter("None")
}
