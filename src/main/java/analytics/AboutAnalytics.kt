/*
 * Overloads that rename the about and canteen screens' arguments and forward them by name to the
 * general logAction. In the first, section becomes context and the context parameter becomes
 * event.
 */
package analytics

import app.result.Result
import com.google.firebase.analytics.FirebaseAnalytics

/* The analytics calls of the about and canteen screens, in the forms they make them. */

fun FirebaseAnalytics.logAction(label: String?, action: ActionName, section: ContextName?, context: EventName, screenName: ScreenName) =
    logAction(itemId = label, action = action, context = section, event = context, screen = screenName)

/**
 * Sends only action and screen; every other field keeps the general defaults.
 */
fun FirebaseAnalytics.logAction(action: ActionName, screenName: ScreenName) = logAction(action = action, screen = screenName)

/**
 * target becomes context and navigationSource becomes the event.
 */
fun FirebaseAnalytics.logAction(
    eventResult: Result = Result.Success.INSTANCE,
    contentId: String?,
    actionName: ActionName,
    screen: ScreenName,
    target: ContextName,
    navigationSource: EventName
) = logAction(result = eventResult, itemId = contentId, action = actionName, context = target, event = navigationSource, screen = screen)

fun FirebaseAnalytics.logAction(action: ActionName, section: ContextName, content: EventName, screen: ScreenName) =
    logAction(action = action, context = section, event = content, screen = screen)
