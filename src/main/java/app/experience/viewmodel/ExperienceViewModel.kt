/*
 * Holds the experience screen's state in a Compose mutable state and its one-off events in an
 * EventChannel. Extension functions and job classes in this package read and replace both.
 * processDownloadedTour reads tour.json from a downloaded folder, renumbers its items and
 * publishes the tour to CurrentTour and the UI state. After a delay it downloads the tour's map
 * and routes success, error and progress into jobs or state updates. Each state change in this
 * file copies the current ExperienceUiState instead of mutating it.
 */
package app.experience.viewmodel

import android.os.Build
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download.DownloadHelper
import app.download.MapDownloadHelper
import app.core.ui.EventChannel
import app.core.ui.UiStateHolder
import feature.experience.data.ExperienceDataRepositoryImpl
import app.experience.domain.ExperienceEvent
import app.experience.domain.ExperienceRepository
import app.experience.domain.ExperienceUiState
import app.helpers.CurrentTour
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.zaldelix.feature.experience.domain.model.Tour
import com.liulishuo.okdownload.OkDownloadProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class ExperienceViewModel @Inject constructor(
    internal val experienceRepository: ExperienceRepository
) : ViewModel(), UiStateHolder<ExperienceEvent> {

    /**
     * Internal so extension functions and jobs in other files can replace the state.
     */
    internal val _uiState = mutableStateOf(ExperienceUiState())
    internal val eventChannel = EventChannel<ExperienceEvent>()
    override val events: Flow<ExperienceEvent?>
        get() = eventChannel.flow

    /**
     * Marks the screen as loading as soon as the view model exists; getAccess clears the flag once
     * the tour request settles.
     */
    init {
        viewModelScope.launch {
            _uiState.value = getState().copy(isLoading = true)
        }
    }

    override suspend fun consumeEvent() {
        eventChannel.consumeEvent()
    }

    fun getState(): ExperienceUiState = _uiState.value

    /**
     * tourPath is the folder that holds tour.json, and delayTime is waited between parsing and the
     * map download.
     */
    fun processDownloadedTour(delayTime: Long, tourPath: String) {
        viewModelScope.launch {
            var tourToProcess: Tour? = null

            val fullPath = "$tourPath/tour.json"
            val jsonContent = DownloadHelper.readFileText(fullPath)

            // When reading fails, the error is only logged and tourToProcess stays null, so
            // nothing runs after the delay.
            if (jsonContent != null) {
                var tmpTour = DownloadHelper.parseTour(jsonContent)

                // Shift item indexes by one if the first item's index is 0 or less
                val minIndex = tmpTour.items?.firstOrNull()?.index ?: 0
                // Only the first item is checked, so items indexed 0, 1, 2 become 1, 2, 3, while a
                // list starting at 1 keeps its indexes.
                val indexShift = if (minIndex <= 0) 1 else 0
                // An item with a null index becomes 1 plus the shift, so 2 when the list starts at
                // 0 or lower.
                val newItems =
                    tmpTour.items?.map { item -> item.copy(index = (item.index ?: 1) + indexShift) }
                // When items is null, newItems is null and the tour keeps a null list.
                tmpTour = tmpTour.copy(items = newItems)
                // The parsed tour, with shifted indexes, is the one processed after the delay
                tourToProcess = tmpTour

                // CurrentTour and the UI state both keep the shifted tour.
                CurrentTour.tour = tmpTour
                CurrentTour.tourPath = tourPath
                _uiState.value = _uiState.value.copy(tour = tmpTour, tourPath = tourPath)
            } else {
                Log.e("Download", "No se pudo leer el archivo JSON: $fullPath")
            }

            // The delay runs even when tour.json could not be read.
            delay(delayTime)

            // Re-publishes the tour and path, so any change other code made to these two fields
            // during the delay is overwritten.
            tourToProcess?.let { tour ->
                _uiState.value = _uiState.value.copy(
                    tour = tour,
                    tourPath = tourPath
                )

                val sharedRepo = experienceRepository as? ExperienceDataRepositoryImpl
                // If the repository isn't the shared implementation, or the preference is missing,
                // an empty token is used.
                val accessToken = sharedRepo?.preferences?.getString("last_access_token", "") ?: ""
                val deviceVersion = Build.VERSION.RELEASE
                // versionName may be null; it is replaced by an empty string when the helper is
                // built.
                val appVersion =
                    OkDownloadProvider.context.packageManager.getPackageInfo(
                        OkDownloadProvider.context.packageName, 0
                    ).versionName
                // langId falls back to 2 when the tour has none.
                val mapHelper = MapDownloadHelper(
                    context = OkDownloadProvider.context,
                    scope = viewModelScope,
                    repository = sharedRepo,
                    tourId = tour.id,
                    langId = tour.langId ?: 2,
                    accessToken = accessToken,
                    osVersion = deviceVersion,
                    appVersion = appVersion ?: ""
                )

                // Each callback launches its own coroutine, so it can run suspending jobs no
                // matter which thread the helper calls from.
                mapHelper.downloadMap(
                    tour,
                    onSuccess = {
                        viewModelScope.launch {
                            ProcessDownloadedTourJob(this@ExperienceViewModel).run()
                        }
                    },
                    onError = { error ->
                        viewModelScope.launch {
                            MapDownloadErrorJob(this@ExperienceViewModel, error).run()
                        }
                    },
                    onProgress = { progress, message ->
                        viewModelScope.launch {
                            // The progress value and its message string are stored together, so
                            // the UI shows both from one state.
                            _uiState.value = getState().copy(progress = progress, percentage = message)
                        }
                    }
                )
            }
        }
    }
}
