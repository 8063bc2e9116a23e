/*
 * Each function passes its FirebaseAnalytics receiver as the first argument of the
 * WidgetAnalyticsKt static of the same name. logAction defaults every parameter, so callers name
 * only what they need.
 */
package analytics

import android.content.Intent
import android.os.Bundle
import app.result.Result
import com.google.firebase.analytics.FirebaseAnalytics
import widget.WidgetType

/*
 * The analytics calls as the Kotlin code makes them: top-level functions on FirebaseAnalytics.
 * WidgetAnalyticsKt does the work.
 */

/** Logs an action under event; nothing is logged without an event. */
fun FirebaseAnalytics.logAction(
    result: Result = Result.Success.INSTANCE,
    itemId: String? = null,
    action: ActionName? = null,
    context: ContextName? = null,
    event: EventName? = null,
    screen: ScreenName? = null,
    imageId: String? = null
) = WidgetAnalyticsKt.logAction(this, result, itemId, action, context, event, screen, imageId)

fun FirebaseAnalytics.logEvent(eventName: EventName, screenName: ScreenName?, bundle: Bundle) =
    WidgetAnalyticsKt.logEvent(this, eventName, screenName, bundle)

fun FirebaseAnalytics.logWidgetIntent(intent: Intent?) = WidgetAnalyticsKt.logWidgetIntent(this, intent)

/**
 * This cast checks only the Pair type; the element types are erased, so a mismatch fails later, on
 * use.
 */
@Suppress("UNCHECKED_CAST")
fun WidgetType.widgetEvent(): Pair<String, ActionName>? = WidgetAnalyticsKt.widgetEvent(this) as Pair<String, ActionName>?

fun troubleshootingInfo(userId: String?): String = WidgetAnalyticsKt.troubleshootingInfo(userId)
