/*
 * Reports a failed map download by sending MapDownloadFailed to the event channel, then logging
 * the error.
 */
package app.experience.viewmodel

import app.experience.domain.ExperienceEvent
import android.util.Log

internal class MapDownloadErrorJob(private val viewModel: ExperienceViewModel, private val error: Throwable) {
    suspend fun run() {
        viewModel.eventChannel.send(
            ExperienceEvent.MapDownloadFailed
        )
        // Logged only after send returns, so a suspended send delays this line.
        Log.e("MapDownload", "Error downloading map: ${error}")
    }
}
