/*
 * Shows one tour on a map with its stops, stories and player, all in one column. The media service
 * is started and the tour opened once per tour id. Every map update clears the markers and builds
 * them again from the tour's items. Clicks on markers and on the stop row go to the same
 * onItemClick, built from the screen state and the view model. onBack runs only when the view
 * model sends BackButtonClicked.
 */
package app.map.viewmodel

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.download.PointClickListener
import app.core.ui.EventProcessor
import app.ui.composables.PlayerControls
import app.ui.composables.StopCard
import app.ui.composables.TextItemContent
import app.ui.composables.TourItemLabel
import com.google.gson.Gson
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.zaldelix.feature.experience.domain.model.Tour
import com.zaldelix.player.service.SimpleMediaService
import map.MapEvent

/**
 * The tour's map with a marker per stop, the stops after the current one (all before one is chosen), the current stop's
 * stories and the audio player. A marker or stop click selects that stop, a story click plays it.
 */
@Composable
fun MapScreen(viewModel: MapViewModel, tour: Tour, fromNotification: Boolean, onBack: () -> Unit) {
    val context = LocalContext.current
    // Keyed on tour.id, so recomposition does not restart the service or reopen the tour; it runs
    // again only for a different tour, and the service is started before openTour.
    LaunchedEffect(tour.id) {
        context.startService(Intent(context, SimpleMediaService::class.java))
        viewModel.openTour(context, tour, fromNotification)
    }
    // Leaving the screen saves the story playing and its position (tour_prefs).
    DisposableEffect(viewModel) { CloseDialogsCallback(viewModel) }
    // Of the view model's events, only BackButtonClicked is handled; onBack runs inside a
    // LaunchedEffect, so it is called from a coroutine and not during composition.
    EventProcessor(viewModelEventDelegate = viewModel) { event ->
        if (event == MapEvent.BackButtonClicked) LaunchedEffect(event) { onBack() }
    }
    val state = viewModel.state
    // Marker clicks (through PointClickListener) and stop-row clicks share this one handler, so
    // they select stops the same way.
    val onItemClick = ItemClickTracker(state, viewModel)
    Column(Modifier.fillMaxSize().background(Color(0xFF161616))) {
        IconButton(onClick = LaunchViewModelAction(viewModel)) {
            Icon(Icons.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
        }
        // factory runs once per view and stores the annotation manager in the view's tag, which
        // update reads back with a cast. update deletes all markers before creating them, so
        // markers do not pile up. An item with a missing or unparsable lat or lon gets no marker;
        // for example, lat "abc" is skipped.
        AndroidView(
            factory = { MapView(it).apply { tag = annotations.createPointAnnotationManager().apply { addClickListener(PointClickListener(onItemClick)) } } },
            update = { mapView ->
                val manager = mapView.tag as PointAnnotationManager
                manager.deleteAll()
                tour.items?.forEach { item ->
                    val lat = item.lat?.toDoubleOrNull() ?: return@forEach
                    val lon = item.lon?.toDoubleOrNull() ?: return@forEach
                    // Point.fromLngLat takes longitude first, hence lon before lat. Each marker
                    // carries its whole item as a Gson JSON tree.
                    manager.create(PointAnnotationOptions().withPoint(Point.fromLngLat(lon, lat)).withData(Gson().toJsonTree(item)))
                }
            },
            modifier = Modifier.fillMaxWidth().height(160.dp)
        )
        LazyRow(Modifier.padding(8.dp)) {
            // The row shows state.storyList when it is not null, and otherwise every tour item.
            items(state.storyList ?: tour.items.orEmpty()) { item ->
                Box(Modifier.padding(8.dp).clickable { onItemClick(item) }) {
                    // The label counts from the item's place in the full tour list, not its place
                    // in the row. The third tour item shows 3 even when it is first in the row,
                    // and an item not in tour.items shows 0 (indexOf -1 plus 1).
                    TourItemLabel(tour.items.orEmpty().indexOf(item) + 1, item.name.orEmpty())(this@items)
                }
            }
        }
        // weight(1f) gives this list the height left after the fixed 160dp map and 180dp player.
        LazyColumn(Modifier.weight(1f).padding(horizontal = 16.dp)) {
            // The heading is added only when the current item has a name; with no current item the
            // story list is empty.
            state.currentItem?.name?.let { name -> item { TextItemContent(name)(this) } }
            items(state.currentItem?.stories.orEmpty()) { story ->
                Box(Modifier.padding(vertical = 8.dp).clickable { StoryClickTracker(state, viewModel)(story) }) {
                    StopCard(title = story.title, subtitle = story.category?.name, isSelected = story.selected,
                        color = Color(0xFFCDCDCD), onClick = { StoryClickTracker(state, viewModel)(story) })
                }
            }
        }
        Box(Modifier.height(180.dp)) {
            // progress is passed as a fixed 1f; the play icon, progress and remaining time come
            // from providers built on the view model.
            PlayerControls(
                title = state.currentStory?.title, subtitle = state.currentItem?.name, isPlaying = viewModel.isPlaying,
                expanded = true, progress = 1f, playResourceProvider = PlayPauseIconProvider(viewModel),
                progressProvider = UiStatePairProvider(viewModel), remainingTimeProvider = TitleProvider(viewModel),
                onUiEvent = MapEventHandler(viewModel, state)
            )
        }
    }
}
