/*
 * Stops work when its timeout passes. schedule stores a per-token runnable and queues it on
 * scheduler after timeoutMillis, which is 90 minutes by default. When the runnable fires, it calls
 * launcher.stopWork. cancel removes the runnable and unschedules it.
 */
package app.scheduler

import androidx.work.RunnableScheduler
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import java.util.concurrent.TimeUnit

class TimeoutScheduler @JvmOverloads constructor(
    private val scheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90)
) {
    private val lock = Any()
    private val pending = mutableMapOf<StartStopToken, Runnable>()

    fun cancel(token: StartStopToken) {
        // A token that is unknown or already cancelled yields null, so nothing is cancelled.
        val task = synchronized(lock) { pending.remove(token) }
        task?.let(scheduler::cancel)
    }

    fun schedule(token: StartStopToken) {
        val task = Runnable { onTimeout(token) }
        synchronized(lock) {
            pending[token] = task
        }
        scheduler.scheduleWithDelay(timeoutMillis, task)
    }

    private fun onTimeout(token: StartStopToken) {
        launcher.stopWork(token, 3)
    }
}
