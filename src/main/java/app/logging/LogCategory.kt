/*
 * Tags each log event with the app area it concerns.
 */
package app.logging

/** The part of the app a log event comes from (the JSON "subcomponent"). */
enum class LogCategory {
    CORE,
    ACCESS,
    NETWORKING,
    NOTIFICATIONS
}
