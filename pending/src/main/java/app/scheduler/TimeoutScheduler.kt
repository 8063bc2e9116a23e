package app.scheduler

import K2.u_2
import androidx.work.impl.A_2
import androidx.work.impl.N_2
import java.util.concurrent.TimeUnit

class TimeoutScheduler @JvmOverloads constructor(
    private val scheduler: u_2,
    private val launcher: N_2,
    private val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90)
) {
    private val lock = Any()
    private val pending = mutableMapOf<A_2, Runnable>()

    /**
     * The task is removed under the lock but passed to scheduler.b outside it. Nothing is called
     * when the token has no pending task.
     */
    fun cancel(token: A_2) {
        val task = synchronized(lock) { pending.remove(token) }
        task?.let(scheduler::b)
    }

    /**
     * The task is stored before scheduler.a runs so a cancel made after this returns can find it.
     * Scheduling the same token again replaces the stored task.
     */
    fun schedule(token: A_2) {
        val task = Runnable { onTimeout(token) }
        synchronized(lock) {
            pending[token] = task
        }
        scheduler.a(timeoutMillis, task)
    }

    private fun onTimeout(token: A_2) {
        launcher.c(token, 3)
    }
}
