package app.analytics

import analytics.ActionName
import analytics.ContextName
import analytics.EventName
import analytics.ScreenName
import analytics.logAction
import analytics.logEvent as logAnalyticsEvent
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs a dashboard widget's action: what was done, in which section, on which content and screen. */
fun logContentAction(
    analytics: FirebaseAnalytics,
    eventType: EventName,
    itemId: String?,
    action: ActionName,
    section: ContextName,
    content: EventName,
    screen: ScreenName,
) = analytics.logAction(itemId = itemId, action = action, context = section, event = content, screen = screen)

/** Logs a dashboard event of a screen with its parameters. */
fun logEvent(analytics: FirebaseAnalytics, event: EventName, screen: ScreenName, bundle: Bundle) =
    analytics.logAnalyticsEvent(event, screen, bundle)
