/*
 * Defines the analytics context name used for the report flow.
 */
package events

import analytics.ContextName

sealed class ReportEvent(override val name: String) : ContextName {
    data object Report : ReportEvent("report")
}
