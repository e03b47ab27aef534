/*
 * Passes the tour and language ids of each completed download to the callback, then resets the
 * shared state to its default.
 */
package app.download

import kotlinx.coroutines.flow.FlowCollector

class CompletionCollector(
        private val onCompletion: (tourId: Int, langId: Int) -> Unit
) : FlowCollector<DownloadState> {
    override suspend fun emit(value: DownloadState) {
        // Any other status is ignored.
        if (value.status == DownloadStatus.COMPLETED) {
            onCompletion(value.tourId, value.langId)
            // Reset the state once the completion has been handled
            DownloadStateHolder.state.value = DownloadState()
        }
    }
}
