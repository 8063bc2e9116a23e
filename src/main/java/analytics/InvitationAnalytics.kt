/*
 * Three adapters rename the invitation flow's parameters into the common logAction's result,
 * action, event, screen and item id. The second passes no action or event, and the third is a
 * plain function that takes the analytics instance as its first argument.
 */
package analytics

import app.result.Result
import com.google.firebase.analytics.FirebaseAnalytics

/*
 * The guest invitation screens and use cases log their actions under these parameter names; the
 * values go to the common logAction.
 */

fun FirebaseAnalytics.logAction(result: Result, tap: ActionName, content: EventName, step: ScreenName) =
    logAction(result = result, action = tap, event = content, screen = step)

fun FirebaseAnalytics.logAction(invitationId: String, result: Result, screenName: ScreenName) =
    logAction(result = result, itemId = invitationId, screen = screenName)

fun logAction(firebaseAnalytics: FirebaseAnalytics, circuitStep: ScreenName, tapEvent: ActionName, contentEvent: EventName) =
    firebaseAnalytics.logAction(action = tapEvent, event = contentEvent, screen = circuitStep)
