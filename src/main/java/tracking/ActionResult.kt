/*
 * Aliases three analytics Result singletons through their INSTANCE fields, so callers can name
 * them as plain properties of one object.
 */
package tracking

import app.result.Result

/** The outcomes an action is logged with, as the analytics Result values. */
object ActionResult {
    val Success: Result = Result.Success.INSTANCE
    val NetworkError: Result = Result.NetworkError.INSTANCE
    val InvalidFormError: Result = Result.InvalidFormError.INSTANCE
}
