/*
 * Builds YoutubeVideoSection from the list state and title plus two view-model callbacks, one
 * logging analytics before launching the video-dialog coroutine.
 */
package app.ui.composables

import androidx.compose.runtime.Composable
import app.map.viewmodel.MapViewModel
import graphics.effects.N_2

@Composable
fun ExperienceListItem(
    listState: N_2,
    title: String,
    viewModel: MapViewModel,
) {
    YoutubeVideoSection(
        listState,
        title,
        NotificationPermissionHandler(viewModel),
        YoutubeVideoEntered(viewModel)
    )
}
