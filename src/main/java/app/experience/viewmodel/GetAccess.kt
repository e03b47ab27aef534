/*
 * Requests a tour from the repository and collects the resulting flow. Each success stores the
 * tour, clears loading and starts StartTourDownloadJob. Each failure clears loading and then picks
 * a handler by error type.
 */
package app.experience.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import feature.experience.data.ExperienceDataRepositoryImpl
import api.DataError
import kotlinx.coroutines.launch

/**
 * Obtiene el tour del repositorio y gestiona los estados de éxito y error.
 */
fun ExperienceViewModel.getAccess(context: Context, accessTypeId: Int, tourId: Int) {
    viewModelScope.launch {

        // A hard cast, unlike the safe casts elsewhere: any other repository implementation throws
        // here and the request never starts.
        val sharedRepo = experienceRepository as ExperienceDataRepositoryImpl

        // Every emitted result is handled, so a flow that emits several successes starts the
        // download job once for each.
        sharedRepo.getTour(tourId, accessTypeId)
            .collect { result ->
                result.fold(
                    onSuccess = { tour ->
                        _uiState.value = _uiState.value.copy(isLoading = false, tour = tour)
                        viewModelScope.launch {
                            StartTourDownloadJob(this@getAccess, context, tourId, accessTypeId).run()
                        }
                    },
                    onFailure = { error ->
                        _uiState.value = _uiState.value.copy(isLoading = false)

                        if (error is DataError.CodedError) {
                            // Coded errors send the TourError event, NoInternet sends a message,
                            // and every other error runs HandleTourErrorJob.
                            viewModelScope.launch {
                                handleTourError()
                            }
                        }
                        else if (error is DataError.NoInternet) {
                            viewModelScope.launch {
                                handleNoInternetError()
                            }
                        }
                        else {
                            viewModelScope.launch {
                                HandleTourErrorJob(this@getAccess).run()
                            }
                        }
                    }
                )
            }
    }
}
