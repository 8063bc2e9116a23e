/*
 * Holds the single analytics context name, metric, for metric tracking.
 */
package app.analytics

import analytics.ContextName

sealed class MetricAction(override val name: String) : ContextName {

    data object Metrics : MetricAction("metric")

}
