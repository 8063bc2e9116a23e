/*
 * Six adapters, all ending in the common logAction, map the reservation names onto result, itemId,
 * action, context, event and screen. Several overloads share a function name and parameter types
 * and differ only in their order, so a positional call binds by that order. A call with named
 * arguments must use each overload's exact names. Named wraps plain strings for the string-based
 * overload.
 */
package analytics

import app.result.Result
import com.google.firebase.analytics.FirebaseAnalytics

/*
 * The reservation and booking screens and use cases log under these parameter names; the values go to the
 * common logAction (the flow of a tracked view has no field of its own there).
 */

fun FirebaseAnalytics.logEvent(
    result: Result,
    itemId: String?,
    action: ActionName,
    category: ContextName,
    screen: ScreenName
) = logAction(result = result, itemId = itemId, action = action, context = category, screen = screen)

fun FirebaseAnalytics.logAction(
    result: Result,
    itemId: String?,
    category: ContextName,
    screen: ScreenName,
    status: ActionName
) = logAction(result = result, itemId = itemId, action = status, context = category, screen = screen)

fun FirebaseAnalytics.logAction(
    result: Result = Result.Success.INSTANCE,
    objectId: String? = null,
    action: ActionName,
    category: ContextName? = null,
    group: EventName,
    screen: ScreenName
) = logAction(result = result, itemId = objectId, action = action, context = category, event = group, screen = screen)

/**
 * No result is passed, so the common logAction's own default result is logged.
 */
fun FirebaseAnalytics.trackEvent(
    event: ActionName,
    itemId: String?,
    area: ContextName,
    section: EventName,
    flow: ContextName,
    step: ScreenName
) = logAction(itemId = itemId, action = event, context = area, event = section, screen = step)

/** A booking outcome: its category, context, action and source as plain names. */
fun FirebaseAnalytics.logAction(
    result: Result,
    itemId: String?,
    category: String,
    context: String?,
    action: String,
    source: String
) = logAction(result = result, itemId = itemId, action = Named(action), context = context?.let(::Named),
    event = Named(category), screen = Named(source))

/**
 * appId fills the context slot, and appVersion fills the screen slot.
 */
fun FirebaseAnalytics.logAction(
    result: Result,
    reservationId: String?,
    event: ActionName,
    appId: ContextName,
    appVersion: ScreenName
) = logAction(result = result, itemId = reservationId, action = event, context = appId, screen = appVersion)

/**
 * It implements all four name types, so one string wrapper can fill any slot.
 */
private class Named(override val name: String) : ActionName, ContextName, EventName, ScreenName
