/*
 * Only two outcomes, success or failure, with no further detail carried.
 */
package access

/** The outcome of a door opening that AppActivity reports in a toast. */
enum class UserMessage {
    AccessSucceeded,
    AccessFailed,
}
