/*
 * Queues tasks and hands them to the wrapped executor one at a time: each wrapped task starts the
 * next when it ends, and the queue and active slot are only touched under one shared lock.
 */
package app.database

import java.util.ArrayDeque
import java.util.concurrent.Executor

// Runs submitted tasks one at a time on the wrapped executor.
class SerialExecutor(val executor: Executor) : Executor {

    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null
    private val lock = Object()

    fun scheduleNext() {
        synchronized(lock) {
            val nextTask = tasks.poll()
            active = nextTask
            if (nextTask != null) {
                executor.execute(nextTask)
            }
        }
    }

    override fun execute(r: Runnable) {
        synchronized(lock) {
            // The finally block starts the next queued task even if r throws.
            tasks.offer(Runnable { try { r.run() } finally { scheduleNext() } })
            if (active == null) {
                scheduleNext()
            }
        }
    }
}
