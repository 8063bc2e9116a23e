/*
 * Context names for dashboard and navigation, with lowercase labels returned as name by the
 * getter.
 */
package app.analytics.events2

import analytics.ContextName

sealed class DashboardEvent(private val label: String): ContextName {
    data object Dashboard : DashboardEvent(label = "dashboard")
    data object Navigation : DashboardEvent(label = "navigation")

    override val name: String
        get() = label
}
