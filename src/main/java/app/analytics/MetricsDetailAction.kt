/*
 * Holds the analytics screen name string for the metrics detail screen.
 */
package app.analytics

import analytics.ScreenName

sealed class MetricsDetailAction(override val name: String) : ScreenName {

    data object MetricsDetail : MetricsDetailAction("Metrics_Detail")

}
