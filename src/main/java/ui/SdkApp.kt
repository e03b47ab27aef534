/*
 * Renders the tour experience screen from the ExperienceViewModel's state and switches in place to
 * the map player once it is asked for and the tour is downloaded and processed. View-model events
 * fill two local holders, toast and modal, which BaseContent shows and clears through its dismiss
 * callbacks. showMap is saveable and starts from openMapDirectly, so a caller can ask for the map
 * up front and it opens as soon as processing finishes. While the map is shown, nothing else here
 * is composed.
 */
package ui

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core.ui.BaseContent
import app.core.ui.EventProcessor
import app.core.ui.ModalData
import app.core.ui.ToastData
import app.core.ui.ToastType
import app.download.DownloadStatus
import app.experience.domain.ExperienceEvent
import app.experience.ui2.renderInfoCard
import app.experience.viewmodel.ExperienceViewModel
import app.experience.viewmodel.ItemListContent
import app.experience.viewmodel.SectionHeaderItem
import app.experience.viewmodel.TextItem
import app.experience.viewmodel.dismissTourNotFoundModal
import app.map.viewmodel.MapScreen
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.AppFonts
import com.ralvaren.ralvaren.R
import tour.composables.ExperienceTopBar
import tour.composables.ItemCard

/**
 * The tour experience screen: top bar, the download progress while the tour downloads, then the
 * tour's header (museum logo and name), description, item pager, interest points and info card.
 */
@Composable
fun SdkApp(experienceViewModel: ExperienceViewModel, openMapDirectly: Boolean, fromNotification: Boolean) {
    val state = experienceViewModel.getState()
    // Both holders use plain remember, not rememberSaveable, so a pending toast or modal is lost
    // on a configuration change.
    val toast = remember { mutableStateOf<ToastData?>(null) }
    val modal = remember { mutableStateOf<ModalData?>(null) }
    // The view model's failures: a message, the tour-not-found modal or a download error.
    EventProcessor(viewModelEventDelegate = experienceViewModel) { event ->
        when (event) {
            is ExperienceEvent.ShowMessage -> toast.value = ToastData(description = event.message)
            // Both tour errors show the same fixed modal. Its button calls
            // dismissTourNotFoundModal on the view model instead of clearing the holder directly.
            ExperienceEvent.TourError, ExperienceEvent.ShowTourError -> modal.value = ModalData(title = "Tour not found",
                description = "This tour can't be opened right now. Please try again later.", buttonText = "OK",
                onButtonClick = { experienceViewModel.dismissTourNotFoundModal() })
            ExperienceEvent.DismissTourNotFoundModal -> modal.value = null
            ExperienceEvent.DownloadFailed, ExperienceEvent.MapDownloadFailed ->
                toast.value = ToastData(ToastType.ERROR, "Download failed", "The tour could not be downloaded.")
            // The others show in the state already (progress, Listen now) or have no sender here.
            else -> Unit
        }
    }
    // Listen now, the map button (or the playback notification) opens the map player on the downloaded tour,
    // once processed (its items' indexes shifted to start at 1).
    var showMap by rememberSaveable { mutableStateOf(openMapDirectly) }
    // Copied to a local so the smart cast to non-null holds for the MapScreen call below.
    val shownTour = state.tour
    // Processed means COMPLETED with a tourPath. A completed download whose path isn't set yet
    // keeps the list view and hides Listen now.
    val processed = state.status == DownloadStatus.COMPLETED && state.tourPath != null
    if (showMap && shownTour != null && processed) {
        // Closing the map only clears showMap, which recomposes back into the list view.
        MapScreen(hiltViewModel(), shownTour, fromNotification) { showMap = false }
        // Returning early skips BaseContent, so toasts and modals aren't drawn while the map is
        // up.
        return
    }
    // as? leaves activity null when the context isn't an Activity, and back then does nothing.
    val activity = LocalContext.current as? Activity
    val items = state.tour?.items.orEmpty()
    // The pager reads items.size through this lambda, so its page count follows the list as the
    // tour loads, starting from zero pages.
    val pagerState = rememberPagerState { items.size }
    BaseContent(toastData = toast.value, modalData = modal.value, onToastDismiss = { toast.value = null },
        onModalDismiss = { modal.value = null }) {
        Column(Modifier.fillMaxSize().background(Color.White)) {
            ExperienceTopBar(onBackClickListener = { activity?.finish() }, goMapClickListener = { showMap = true })
            // The progress bar and percentage show only while the download is IN_PROGRESS.
            if (state.status == DownloadStatus.IN_PROGRESS) {
                LinearProgressIndicator(progress = { state.progress }, modifier = Modifier.fillMaxWidth().padding(16.dp))
                Text(state.percentage, Modifier.padding(horizontal = 16.dp), fontFamily = AppFonts.fontFamily)
            }
            // Without a tour, only the top bar and any progress are shown.
            state.tour?.let { tour ->
                LazyColumn(Modifier.weight(1f)) {
                    // SectionHeaderItem, TextItem and ItemListContent are called straight in the
                    // LazyColumn scope, not inside item {}, so they add their own list items.
                    SectionHeaderItem(tour.thumbFile, tour.name)
                    TextItem(tour.description ?: "")
                    // Listen now appears under the same processed condition the map needs above.
                    if (processed) item {
                        Button(onClick = { showMap = true }, modifier = Modifier.padding(horizontal = 16.dp)) {
                            Text(stringResource(R.string.listen_now), fontFamily = AppFonts.fontFamily)
                        }
                    }
                    item {
                        // Each card gets its own item and the item on the current page, or null
                        // when the current page is past the list.
                        HorizontalPager(pagerState) { page ->
                            ItemCard(items[page], items.getOrNull(pagerState.currentPage))
                        }
                    }
                    ItemListContent(items)
                    item { renderInfoCard(Modifier.fillMaxWidth().padding(16.dp), icon = null) }
                }
            }
        }
    }
}
