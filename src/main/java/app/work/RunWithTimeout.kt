package app.work

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration

/** Runs [block] on the calling thread, giving up (TimeoutCancellationException) after [timeout]. */
fun <T> runWithTimeout(timeout: Duration, block: suspend () -> T): T =
    runBlocking { withTimeout(timeout) { block() } }
