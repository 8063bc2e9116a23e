/*
 * Navigation action names, each singleton reporting its label.
 */
package app.analytics.events2

import analytics.ActionName

sealed class NavigationEvent(private val label: String): ActionName {
    data object NavigationTap: NavigationEvent(label = "NavigationTap")
    /**
     * Shares the NavigationTap label, so it reports the same name as NavigationTap.
     */
    data object WhatNowNavigateToBuildingTap: NavigationEvent(label = "NavigationTap")

    /**
     * Both WhatNow taps report initiation names, ReportInitiate and InviteInitiate, rather than
     * tap names.
     */
    data object WhatNowFacilityReportTap : NavigationEvent(label = "ReportInitiate")
    data object WhatNowInvitationTap : NavigationEvent(label = "InviteInitiate")

    data object MenuTap: NavigationEvent(label = "MenuTap")
    data object RefreshSwiped: NavigationEvent(label = "RefreshSwiped")

    override val name: String
        get() = label
}
