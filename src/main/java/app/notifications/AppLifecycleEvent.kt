/*
 * Event names for app termination and a handled notification open, each returning its constructor
 * label as name.
 */
package app.notifications

import analytics.EventName

sealed class AppLifecycleEvent(private val label: String): EventName {
    data object AppTerminated : AppLifecycleEvent(label = "AppTerminated")
    data object NotificationOpenHandled : AppLifecycleEvent(label = "NotificationOpenHandled")
    override val name: String
        get() = label
}
