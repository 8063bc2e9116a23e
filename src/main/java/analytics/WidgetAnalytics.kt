package analytics

import java.io.Serializable

/**
 * The action of a tap on a home-screen widget. It travels in the widget intent's extras under
 * "widgetAnalyticsAction" (hence Serializable), where logWidgetIntent reads it back.
 */
data class WidgetAnalyticsAction(override val name: String) : ActionName, Serializable

/** The context of a widget tap, in the extras under "widgetAnalyticsContext". */
data class WidgetAnalyticsContext(override val name: String) : ContextName, Serializable
