/*
 * Ranks log severity from INFO up to CRITICAL.
 */
package app.logging

/**
 * Severity of a log event sent to the log backend (the JSON "level"). ERROR and CRITICAL make
 * SharryLogger start an upload right away.
 */
enum class LogLevel {
    INFO,
    ERROR,
    CRITICAL
}
