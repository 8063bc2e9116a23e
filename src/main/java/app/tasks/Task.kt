/*
 * Base for named tasks that report a next run time and bind to at most one queue.
 */
package app.tasks

import okhttp3.internal.concurrent.TaskQueue

abstract class Task(
    val name: String,
    val isEnabled: Boolean = true,
) {
    abstract fun nextRunTime(): Long

    var scheduledAt = -1L

    var queue: TaskQueue? = null
        private set

    // A task may only ever belong to a single queue.
    fun setQueue(queue: TaskQueue) {
        if (this.queue === queue) return

        // Binding to a different queue while already bound throws IllegalStateException.
        check(this.queue == null) {
            "task is in multiple queues"
        }

        this.queue = queue
    }

    override fun toString(): String = name
}
