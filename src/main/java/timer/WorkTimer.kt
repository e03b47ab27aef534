/*
 * Schedules a per-token timeout that, after timeoutMillis (90 minutes by default), tells the
 * launcher to stop that work with a timeout reason; cancel removes the pending runnable and
 * unschedules it.
 */
package timer

import androidx.work.RunnableScheduler
import androidx.work.WorkInfo
import androidx.work.impl.StartStopToken as TimerToken
import androidx.work.impl.WorkLauncher as TimerLauncher
import java.util.concurrent.TimeUnit

class WorkTimer @JvmOverloads constructor(private val runnableScheduler: RunnableScheduler, private val launcher: TimerLauncher, val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90)) {
    private val lock = Any()
    private val runnables = mutableMapOf<TimerToken, Runnable>()

    fun cancel(token: TimerToken) {
        val runnable = synchronized(lock) {
            runnables.remove(token)
        }

        // Null when the token was never started or was already cancelled, so nothing is
        // unscheduled.
        if(runnable != null) {
            runnableScheduler.cancel(runnable)
        }
    }

    fun start(token: TimerToken) {
        val runnable = Runnable { launcher.stopWork(token, WorkInfo.STOP_REASON_TIMEOUT) }

        synchronized(lock) {
            runnables[token] = runnable
        }

        runnableScheduler.scheduleWithDelay(timeoutMillis, runnable)
    }
}
