/*
 * Receives download progress as a four-argument callback and copies the progress fraction and the
 * three formatted strings into the view model's UI state.
 */
package app.experience.viewmodel

internal class DownloadProgressReporter(private val viewModel: ExperienceViewModel) : (Float, String, String, String) -> Unit {
    override fun invoke(progress: Float, totalMB: String, downloadedMB: String, percentage: String) {
        viewModel._uiState.value = viewModel.getState().copy(
            progress = progress,
            totalMB = totalMB,
            downloadedMB = downloadedMB,
            percentage = percentage
        )
    }
}
