package download

import android.util.SparseArray
import app.download.DownloadHelper

/**
 * Keeps one [TaskSnapshot] per download task in a [TaskPool].
 */
open class DownloadTaskHolder<T : DownloadTaskHolder.TaskSnapshot>(
    val pool: TaskPool<T>,
) {
  constructor(factory: TaskPool.Factory<T>) : this(TaskPool<T>(factory))

  var firstTask: S9.a_2? = null
  var callbacks: DownloadTaskFactory? = null

  /**
   * Creates a snapshot for [task], registers it in the pool and fills it from [info] when present.
   */
  fun addTask(task: H9.b_2, info: J9.b_2?) {
    // The snapshot is created outside the lock. Only registering it and filling it from info
    // happen under the pool's monitor.
    val snapshot = pool.factory.create(task.x)
    synchronized(pool) {
      // the first snapshot is kept on its own, all later ones go into the sparse array
      if (pool.first == null) {
        pool.first = snapshot
      } else {
        pool.others.put(task.x, snapshot)
      }
      info?.let { snapshot.update(info) }
    }
    // When a listener is set, info must not be null, because it is dereferenced with !!. The
    // snapshot must also be a DownloadTaskInfo.
    callbacks?.listener?.let { listener ->
      snapshot as DownloadTaskFactory.DownloadTaskInfo
      (listener as DownloadHelper.DownloadListener).progress.startTime = info!!.d()
    }
  }

  /**
   * Progress info of one task together with a count read from each of its blocks.
   */
  open class TaskSnapshot(val taskId: Int) : TaskPool.Task {
    var info: J9.b_2? = null
    var startTime: Long = 0
    var counts: SparseArray<Long>? = null

    final override fun getId(): Int = taskId

    override fun update(progressInfo: J9.b_2) {
      info = progressInfo
      startTime = progressInfo.e()
      // Counts are rebuilt on every update and keyed by block index from 0 until g.size, so no
      // entry from an earlier call survives.
      counts = SparseArray<Long>().also { counts ->
        for (j in 0 until progressInfo.g.size) {
          counts.put(j, progressInfo.b(j).c.get())
        }
      }
    }
  }
}
