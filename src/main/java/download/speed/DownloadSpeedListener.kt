/*
 * Tracks download progress for each task and each block by reacting to connection events, with
 * snapshots kept in a shared holder. A task is registered when it is initialized or gets a
 * response. Each progress event adds bytes to that block's count and to the snapshot's startTime
 * field. When a speed tracker with a listener is attached, the overall fraction, the megabyte
 * totals and the percentage are pushed to a shared state holder, a notification and a progress
 * listener. An error releases the task's snapshot and reports the task as finished.
 */
package download.speed

import android.os.SystemClock
import android.util.Log
import app.download.DownloadHelper
import app.download.DownloadStateHolder
import connection.ConnectionListener
import connection.DownloadConnection
import download.DownloadTaskHolder
import download.DownloadTaskHolder.TaskSnapshot
import download.SnapshotPool
import download.SpeedTracker
import request.RequestInfo
import response.EndReason
import response.ResponseInfo

abstract class DownloadSpeedListener(@JvmField val tracker: DownloadTaskHolder<TaskSnapshot>)
    : ConnectionListener {

    /**
     * The default holder gets a factory that creates TaskSnapshot instances for its pool.
     */
    constructor() : this(DownloadTaskHolder(BlockStateFactory()))

    init {
        // onComplete checks this field when callbacks is null, so setting it here lets blocks be
        // marked without a speed tracker.
        tracker.firstTask = this
    }

    /**
     * Block start and header events carry nothing this listener records.
     */
    override fun onBlockStart(
        task: DownloadConnection,
        block: Int,
        startPoint: Long
    ) {
    }

    override fun onHeadersReceived(task: DownloadConnection, headers: Map<String, List<String>>) {
    }

    override fun onBlockHeaders(
        task: DownloadConnection,
        block: Int,
        headers: Map<String, List<String>>
    ) {
    }

    override fun onInitialized(task: DownloadConnection, req: RequestInfo) {
        tracker.addTask(task, req)
    }

    override fun onProgress(task: DownloadConnection, block: Int, downloaded: Long) {
        tracker.run {
            task.info()
            val taskInfo = pool.find(task) as TaskSnapshot?
            if (taskInfo != null) {
                val oldValue = taskInfo.counts!![block]
                taskInfo.counts!!.put(block, oldValue + downloaded)
                // startTime sums the bytes from all blocks and is read below as the current byte
                // count, e.g. 300 bytes on block 0 plus 200 on block 1 gives 500.
                taskInfo.startTime += downloaded

                callbacks?.run {
                    // With callbacks set, every pooled snapshot must also be a
                    // SpeedTracker.DownloadTaskInfo, or this cast throws.
                    val speedInfo = taskInfo as SpeedTracker.DownloadTaskInfo
                    speedInfo.progressInfos[block].add(downloaded)
                    speedInfo.progressInfo.add(downloaded)
                    if (listener != null) {
                        // Publish the overall progress as a fraction, MB totals and a percentage
                        val currentBytes = taskInfo.startTime.toFloat()
                        val callback = listener as DownloadHelper.ProgressCallback
                        val totalBytes = callback.item.totalSize.toFloat()
                        // With 524288 of 2097152 bytes done, progress is 0.25 and percent is 25,
                        // with total "2.00 MB" and current "0.50 MB". A zero totalSize makes
                        // progress Infinity or NaN.
                        val progress = currentBytes / totalBytes
                        val percent = (100 * progress).toInt()
                        val megabyte = 1048576f
                        // String.format uses the default locale, so the decimal separator can
                        // differ between devices.
                        val total = String.format("%.2f MB", totalBytes / megabyte)
                        val current = String.format("%.2f MB", currentBytes / megabyte)
                        val percentage = "$percent%"
                        DownloadStateHolder.updateProgress(progress, total, current, percentage)
                        DownloadHelper.showProgress(callback.notification, percent)
                        callback.progressListener.onProgress(progress, total, current, percentage)
                    }
                }
            }
        }
    }

    override fun onComplete(task: DownloadConnection, block: Int, downloaded: Long) {
        tracker.run {
            task.info()
            val taskInfo = pool.find(task) as TaskSnapshot?
            if (taskInfo != null) {
                val speedTracker = callbacks
                if (speedTracker != null) {
                    val speedInfo = taskInfo as SpeedTracker.DownloadTaskInfo
                    synchronized(speedInfo.progressInfos[block]) {
                        SystemClock.uptimeMillis()
                    }
                    if (speedTracker.listener != null) {
                        // With callbacks set, a block is marked finished only when a listener is
                        // attached.
                        taskInfo.info!!.block(block)
                        Log.d("Download", "Block $block downloaded")
                    }
                } else if (firstTask != null) {
                    // Without callbacks, the block is marked whenever firstTask is set, which the
                    // init block ensures.
                    taskInfo.info!!.block(block)
                }
            }
        }
    }

    override fun onError(
        task: DownloadConnection,
        cause: EndReason,
        error: Exception?
    ) {
        tracker.run {
            // Locks the holder so that releasing the snapshot and reporting the finish happen
            // together for other code synchronized on it.
            synchronized(this) {
                // The non-null cast throws if release returns null or a snapshot of another type.
                val taskInfo = pool.release(task, task.info()) as TaskSnapshot
                callbacks?.onTaskFinished(task, cause, error, taskInfo)
            }
        }
    }

    override fun onResponse(task: DownloadConnection, req: RequestInfo, info: ResponseInfo) {
        // addTask is called here as well as in onInitialized, so a task is registered on either
        // event.
        tracker.addTask(task, req)
    }

    class BlockStateFactory : SnapshotPool.SnapshotFactory {
        /**
         * Builds a fresh snapshot keyed by the task id whenever the pool asks for one.
         */
        override fun create(taskId: Int): SnapshotPool.Snapshot = TaskSnapshot(taskId)
    }
}
