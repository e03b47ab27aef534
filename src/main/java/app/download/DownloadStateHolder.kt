package app.download

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Where a tour download runs; IDLE until one starts. */
enum class DownloadStatus { IDLE, IN_PROGRESS, COMPLETED, FAILED }

/** The state of the running tour download, which the screens observe. */
object DownloadStateHolder {
    val mutableState = MutableStateFlow(DownloadState())
    val state: StateFlow<DownloadState> = mutableState
}
