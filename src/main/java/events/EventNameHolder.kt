/*
 * Holds one shared value, ok, which is the single Result.Success instance.
 */
package events

import app.result.Result

/** The outcome names the report screen logs its photo actions with. */
object EventNameHolder {
    val ok: Result = Result.Success.INSTANCE
}
