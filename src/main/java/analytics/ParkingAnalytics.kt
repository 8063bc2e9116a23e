/*
 * One adapter maps the parking names type, contentType and eventType onto action, event and
 * screen. ScreenViewEvent lets the screen_view event go through the same EventName slot as the
 * app's own events.
 */
package analytics

import app.result.Result
import com.google.firebase.analytics.FirebaseAnalytics

/*
 * The analytics calls as the parking use cases make them (positional result and item, then the
 * action, content and screen by their own names).
 */

fun FirebaseAnalytics.logAction(
    result: Result,
    itemId: String?,
    type: ActionName,
    contentType: EventName,
    eventType: ScreenName
) = logAction(result = result, itemId = itemId, action = type, event = contentType, screen = eventType)

/** Firebase's screen view event. */
object ScreenViewEvent : EventName {
    override val name: String = "screen_view"
}
