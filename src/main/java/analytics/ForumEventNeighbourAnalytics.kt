/*
 * Each overload renames its arguments and forwards them to the general logAction; Section values
 * go in as context and ContentEvent values as event.
 */
package analytics

import app.analytics4.ContentEvent
import app.analytics4.Section
import app.result.Result
import com.google.firebase.analytics.FirebaseAnalytics

/*
 * The forum, event and neighbour screens and actions log under these parameter names; the values go
 * to the common logAction (a list's filter has no field of its own there).
 */

fun FirebaseAnalytics.logAction(
    result: Result,
    requestBody: String? = null,
    action: ActionName,
    section: Section? = null,
    contentType: EventName,
    screen: ScreenName
) = logAction(result = result, itemId = requestBody, action = action, context = section, event = contentType, screen = screen)

/**
 * As a plain function its JVM signature equals the first extension's, since an extension's
 * receiver becomes the first parameter; the JvmName keeps the two apart.
 */
@JvmName("logForumAction")
fun logAction(
    firebaseAnalytics: FirebaseAnalytics,
    result: Result,
    id: String? = null,
    event: ActionName,
    section: Section? = null,
    contentEvent: EventName,
    screen: ScreenName
) = firebaseAnalytics.logAction(result = result, itemId = id, action = event, context = section, event = contentEvent, screen = screen)

/**
 * Despite the names, action is the Result and filter is the screen.
 */
fun FirebaseAnalytics.logAction(
    action: Result,
    itemId: String?,
    event: ActionName,
    section: Section,
    content: ContentEvent,
    filter: ScreenName
) = logAction(result = action, itemId = itemId, action = event, context = section, event = content, screen = filter)

/**
 * kind becomes the screen and contentKind the event; no context is sent.
 */
fun FirebaseAnalytics.logAction(
    itemId: String?,
    action: ActionName,
    kind: ScreenName,
    contentKind: EventName,
    filter: ScreenName?
) = logAction(itemId = itemId, action = action, event = contentKind, screen = kind)

/**
 * actionItemType goes to context, actionItemKey to itemId, listType to event and eventSource to
 * screen.
 */
fun FirebaseAnalytics.logAction(
    action: ActionName,
    actionItemType: ContextName,
    actionItemKey: String?,
    eventSource: ScreenName,
    listType: EventName
) = logAction(itemId = actionItemKey, action = action, context = actionItemType, event = listType, screen = eventSource)
