/*
 * Failure is recorded as Result.NetworkError, and there is no separate failure value.
 */
package analytics.status

import app.result.Result

/** The outcomes a booking action is logged with. */
object EventStatus {
    val Success: Result = Result.Success.INSTANCE
    val Failure: Result = Result.NetworkError.INSTANCE
}
