/*
 * Draws a full-screen player panel with a scrolling block of title, subtitle and caption text on
 * top and a fixed control strip below, holding a progress slider and a play-state button. All
 * state comes in as parameters. User actions leave only through onClick, for taps on the title,
 * and onUiEvent, which the slider and the button share. Both areas use the palette color as
 * background, falling back to DefaultBackground when it is null.
 */
package app.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import map.MapLoadingState
import theme.DefaultBackground

/**
 * A null title shows as empty text and a null maxLines means no line limit. A null subtitle or
 * caption drops that item from the list.
 */
@Composable
fun PlayerProgress(
    title: String?,
    maxLines: Int?,
    caption: String?,
    palette: Color?,
    subtitle: String?,
    onClick: () -> Unit = {},
    progress: Float,
    bufferProgress: Float,
    durationString: String,
    progressString: String,
    onUiEvent: (MapLoadingState) -> Unit,
    isPlaying: Boolean
) {
    // weight(1f) gives the text list all the height left after the 100 dp control box, so long
    // text scrolls instead of pushing the controls off screen.
    Column(modifier = Modifier.fillMaxSize()) {
        // Scrollable text content above the player controls
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .background(palette ?: DefaultBackground, RectangleShape)
                .padding(horizontal = 16.dp, vertical = 24.dp)
        ) {
            item {
                // Only the title reacts to taps. Its 4 dp bottom padding is added only when a
                // subtitle exists.
                Text(
                    text = title.orEmpty(),
                    modifier = Modifier
                        .clickable(onClick = onClick)
                        .padding(bottom = if (subtitle != null) 4.dp else 0.dp),
                    maxLines = maxLines ?: Int.MAX_VALUE
                )
            }
            // This spacer and the one below are always emitted, so a title with no subtitle or
            // caption is still followed by 32 dp of blank space.
            item { Spacer(Modifier.height(16.dp)) }
            if (subtitle != null) {
                item { Text(text = subtitle) }
            }
            item { Spacer(Modifier.height(16.dp)) }
            if (caption != null) {
                item { Text(text = caption) }
            }
        }
        // Box stacks its children, so the slider and the centered button overlap, with the button
        // pushed 24 dp down by its top padding.
        Box(
            modifier = Modifier
                .background(palette ?: DefaultBackground, RectangleShape)
                .padding(16.dp)
                .fillMaxWidth(1f)
                .height(100.dp)
        ) {
            // The slider is always drawn white, whatever the palette.
            ProgressSlider(progress, bufferProgress, durationString, progressString, onUiEvent, Color.White)
            // Button whose icon and description follow the playing state
            IconButton(
                onClick = { onUiEvent(MapLoadingState.ResumedState) },
                modifier = Modifier
                    .size(80.dp)
                    .align(Alignment.Center)
                    .padding(top = 24.dp)
            ) {
                // The click handler above sends MapLoadingState.ResumedState whether isPlaying is
                // true or false. Only the image and its description change with the state.
                Image(
                    painter = painterResource(if (isPlaying) 2131231189 else 2131231190),
                    contentDescription = if (isPlaying) stringResource(2131951998) else stringResource(2131952010)
                )
            }
        }
    }
}
