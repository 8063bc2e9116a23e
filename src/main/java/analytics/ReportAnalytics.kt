/*
 * Two adapters map the report names onto the common logAction. The first takes its result last,
 * under the name eventName, and defaults it to success. The second alone passes a context, taken
 * from its parameter named event.
 */
package analytics

import app.result.Result
import com.google.firebase.analytics.FirebaseAnalytics

/*
 * The facility report and invitation screens log their actions under these parameter names; the
 * values go to the common logAction.
 */

fun FirebaseAnalytics.logAction(
    activityName: ScreenName,
    userAction: ActionName,
    contentEvent: EventName,
    eventName: Result = Result.Success.INSTANCE
) = logAction(result = eventName, action = userAction, event = contentEvent, screen = activityName)

fun FirebaseAnalytics.logAction(
    result: Result,
    itemId: String?,
    action: ActionName,
    event: ContextName,
    content: EventName,
    step: ScreenName
) = logAction(result = result, itemId = itemId, action = action, context = event, event = content, screen = step)
