/*
 * Packs the arguments for one tour download into a no-argument function, so the download can be
 * handed elsewhere and started later by invoking it. Each invoke calls downloadTour again with the
 * same stored values.
 */
package app.download

import android.content.Context
import feature.experience.data.ExperienceDataRepositoryImpl

/**
 * Starts a tour download with the given repository, message, platform and version.
 */
class StartDownloadAction(
    private val context: Context,
    private val tourId: Int,
    private val statusId: Int,
    private val onProgress: (Float, String, String, String) -> Unit,
    private val repository: ExperienceDataRepositoryImpl?,
    private val message: String?,
    private val platform: String?,
    private val version: String?,
    private val onDeleteError:(String)->Unit,
    private val onError:(String)->Unit,
) : () -> Unit {
    override fun invoke() {
        // A fresh pair of callback objects is built on every invoke, so each call of downloadTour
        // gets its own.
        downloadTour(
            context,
            tourId,
            statusId,
            onProgress,
            DownloadFailedCallback(onDeleteError),
            DownloadSuccessCallback(
                onError,
                context,
                tourId,
                statusId,
                repository, message,onDeleteError
            ),
            repository,
            message,
            platform,
            version
        )
    }
}
