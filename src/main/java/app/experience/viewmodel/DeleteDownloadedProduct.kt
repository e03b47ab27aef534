/*
 * Deletes a downloaded tour's files through DownloadHelper, but only when a tour id is given. One
 * callback re-assigns the UI state and the other runs DeleteDownloadFailedJob.
 */
package app.experience.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.download.DownloadHelper
import feature.experience.data.ExperienceDataRepositoryImpl
import kotlinx.coroutines.launch

fun ExperienceViewModel.deleteDownloadedProduct(tourId: Int?, tourLangId: Int, context: Context) {
    viewModelScope.launch {
        // With a null tourId nothing is deleted and neither callback runs.
        if (tourId != null) {
            viewModelScope.launch {
                // A safe cast, so any other repository implementation passes null on to the
                // helper.
                val sharedRepo = experienceRepository as? ExperienceDataRepositoryImpl
                DownloadHelper.deleteExistingTourFiles(
                    false,
                    context,
                    tourId,
                    tourLangId,
                    sharedRepo,
                    {
                        _uiState.value = _uiState.value.copy()
                    },
                    {
                        // The callback is a plain lambda, so a new coroutine is launched to run
                        // the job.
                        viewModelScope.launch {
                            DeleteDownloadFailedJob(this@deleteDownloadedProduct).run()
                        }
                    }
                )
            }
        }
    }
}
