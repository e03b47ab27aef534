/*
 * Snapshot of one download. The default instance, idle with zero ids, is what CompletionCollector
 * writes back after each completion.
 */
package app.download

data class DownloadState(
        val tourId: Int = 0,
        val langId: Int = 0,
        val status: DownloadStatus = DownloadStatus.IDLE,
        val progress: Float = 0f,
        val totalSize: String = "",
        val downloadedSize: String = "",
        val percentage: String = ""
)
