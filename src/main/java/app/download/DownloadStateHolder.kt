package app.download

import kotlinx.coroutines.flow.MutableStateFlow

/** The tour download in progress, and the tourId_langId keys of the downloads finished so far. */
object DownloadStateHolder {
    val state = MutableStateFlow(DownloadState())
    val completedIds = MutableStateFlow<Set<String>>(emptySet())

    fun setState(value: DownloadState) {
        state.value = value
    }

    fun updateProgress(progress: Float, totalSize: String, downloadedSize: String, percentage: String) {
        state.value = state.value.copy(
            progress = progress, totalSize = totalSize, downloadedSize = downloadedSize, percentage = percentage
        )
    }

    /** The download finished: progress back to 0 and its key, such as "12_3", recorded. */
    fun complete(key: String) {
        state.value = state.value.copy(progress = 0f, status = DownloadStatus.COMPLETED)
        completedIds.value = completedIds.value + key
    }

    fun reset() {
        state.value = DownloadState()
    }
}
