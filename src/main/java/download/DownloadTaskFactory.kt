/*
 * Creates the per-task snapshots for a TaskPool and handles the end of a download. The pool's
 * snapshots come from create(), and each one's update() lets the base class record progress before
 * giving the snapshot new tracker instances. When a task ends, onTaskFinished() works through the
 * listener, which must be a DownloadHelper.DownloadListener. A completed download updates the
 * notification and state holder, then unzips the archive into the tour directory and reports
 * success or an unzip error. Any other cause reports a download error, resets DownloadStateHolder
 * and calls onFinished().
 */
package download

import android.os.SystemClock
import android.util.Log
import android.util.SparseArray
import C1.D_2
import app.download.DownloadHelper
import app.download.DownloadStateHolder
import app.download.DownloadStatus
import edu.umd.cs.findbugs.annotations.SuppressFBWarnings

@SuppressFBWarnings("BC")
open class DownloadTaskFactory : TaskPool.Factory<DownloadTaskHolder.TaskSnapshot> {

  /**
   * When null, onTaskFinished sends no notifications or state updates, and
   * DownloadTaskHolder.addTask skips setting the listener's progress start time.
   */
  var listener: S9.b_2? = null

  /**
   * Final so the pool always receives DownloadTaskInfo instances, which the casts in
   * onTaskFinished and DownloadTaskHolder.addTask depend on.
   */
  final override fun create(id: Int) = DownloadTaskInfo(id)

  /**
   * Holds one tracker for the whole task and one for each of its blocks.
   */
  open class DownloadTaskInfo(taskId: Int) : DownloadTaskHolder.TaskSnapshot(taskId) {

    var progressInfo: H9.e_2? = null
    var progressInfos: SparseArray<H9.e_2>? = null

    // The super call stores the info, start time and per-block counts first. Both fields are then
    // replaced with new instances rather than updated, the array keyed 0 until g.size, so a g of
    // size 3 gives keys 0, 1 and 2.
    final override fun update(progressInfo: J9.b_2) {
      super.update(progressInfo)
      this.progressInfo = H9.e_2()
      this.progressInfos = SparseArray<H9.e_2>().also {
        for (j in 0 until progressInfo.g.size) {
          it.put(j, H9.e_2())
        }
      }
    }
  }

  fun onTaskFinished(
    task: H9.b_2,
    cause: K9.a_2,
    e: Exception?,
    snapshot: DownloadTaskHolder.TaskSnapshot,
  ) {
    val taskInfo: DownloadTaskInfo = snapshot as DownloadTaskInfo

    taskInfo.progressInfo?.also {
        synchronized(it) {
          SystemClock.uptimeMillis()
        }
      } ?: H9.e_2()

    listener?.let {
      val downloadListener = it as DownloadHelper.DownloadListener
      val context = downloadListener.context
      if (cause == K9.a_2.COMPLETED) {
        DownloadHelper.showDownloadNotification(context, 100)
        downloadListener.stateHolder.update(1f, "100%", "100%", "100%")

        val notificationManager = D_2.a(context).b
        notificationManager.cancel(null, 1001)
        // Requires the task's file to be set once the cause is COMPLETED, because the !! throws
        // otherwise.
        val zipPath = task.file!!.absolutePath
        val tourId = downloadListener.tourId
        val langId = downloadListener.langId
        val tourDirPath = DownloadHelper.getTourDirectoryPath(context, tourId, langId)

        val isZipFile = DownloadHelper.unzipTour(
            zipPath,
            tourDirPath,
            tourId,
            langId,
            downloadListener.helper,
            downloadListener.tourFolder,
            downloadListener.tourTitle,
            downloadListener.fragment
        )

        if (isZipFile) {
          DownloadStateHolder.state.value =
            DownloadStateHolder.state.value.copy( progress = 0f, status = DownloadStatus.COMPLETED )
          // Joins tour and language with an underscore, so tourId 12 and langId 3 give "12_3".
          val downloadKey = "${tourId}_$langId"
          DownloadStateHolder.completedIds.value = DownloadStateHolder.completedIds.value + downloadKey

          downloadListener.onSuccess(tourDirPath)
        } else {
          DownloadHelper.notifyDownloadStatus(
            downloadListener.fragment,
            downloadListener.helper,
            tourId,
            19,
            langId,
            "Error during unzip process",
            downloadListener.tourTitle
          )

          DownloadStateHolder.reset()

          Log.d("Download", "Error during unzip or JSON file not found")
          downloadListener.onFinished()
        }
      } else {
        // The exception's message is used first. With no exception, or one without a message, the
        // cause's name is used instead.
        val error = "Error downloading ZIP: ${e?.message ?: cause.name}"

        DownloadHelper.notifyDownloadStatus(
          downloadListener.fragment,
          downloadListener.helper,
          downloadListener.tourId,
          16,
          downloadListener.langId,
          error,
          downloadListener.tourTitle
        )

        DownloadStateHolder.reset()
        DownloadHelper.showDownloadNotification(context, 0)
        val notificationManager = D_2.a(context).b
        notificationManager.cancel(null, 1001)

        Log.d("Download", "Download failed")
        downloadListener.onFinished()
      }
    }
  }
}
