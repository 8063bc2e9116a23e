/*
 * Names an event's origin; FACEBOOK makes Event report a Facebook link type.
 */
package app.event.model

/** Where an event comes from (the "source" of its JSON, upper-cased). */
enum class EventSource {
    INTERNAL,
    FACEBOOK
}
