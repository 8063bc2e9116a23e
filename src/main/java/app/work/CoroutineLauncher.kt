package app.work

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs on the default dispatcher, since no dispatcher is given.
 */
fun immediateWork(work: suspend () -> Unit): Job {
    return GlobalScope.launch {
        work()
    }
}

// Waits for the given time, then runs the work in a new coroutine on the IO dispatcher.
fun delayedWork(timeMillis: Long, work: suspend () -> Unit): Job {
    return GlobalScope.launch {
        delay(timeMillis)
        // The returned Job covers only the wait; this inner coroutine is not its child, so
        // cancelling after the delay does not stop the work.
        GlobalScope.launch(Dispatchers.IO) {
            work()
        }
    }
}

fun backgroundWork(work: suspend () -> Unit): Job {
    return GlobalScope.launch(Dispatchers.IO) {
        work()
    }
}

/** The launcher that callers name as CoroutineLauncher.launch. */
object CoroutineLauncher {
    /** Runs the work on the main thread, e.g. to show a toast from a network thread. */
    fun launch(work: suspend () -> Unit): Job {
        return GlobalScope.launch(Dispatchers.Main) {
            work()
        }
    }

    /** Runs the work on the IO dispatcher, apart from the caller, e.g. blocking network calls. */
    fun launchDetached(work: suspend () -> Unit): Job = backgroundWork(work)
}
