/*
 * Draws one stop's detail panel on the map player. Everything shown comes from the arguments plus
 * the repository's isPlaying flag. The stop number, the time label and the error text come from
 * lambdas that are read during composition. User actions leave through onClose, onSeek,
 * onAudioEvent and onItemClick. The audio controls appear only when the stop has audio and the
 * panel is enabled. The related stops show as a horizontal row of cards.
 */
package app.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.experience.ui2.ItemCard
import app.map.viewmodel.MapViewModel
import app.theme.AppFonts
import coil.compose.AsyncImage
import com.ralvaren.ralvaren.R
import com.zaldelix.feature.experience.domain.model.Item
import map.AudioPlaybackEvent

/**
 * The map player's panel for one stop: title and subtitle with a close button, its image
 * (imageWidth dp wide), category and text, the audio's seek bar and play/pause (when there is
 * audio and the panel is enabled), an error line, and the related stops as cards.
 */
@Composable
fun ItemCards(
    repository: MapViewModel,
    tourId: Int?,
    title: String?,
    subtitle: String?,
    items: List<Item>,
    description: String?,
    audioUrl: String?,
    imageUrl: String?,
    position: Long,
    duration: Long,
    relatedItems: List<Item>,
    progress: Float,
    qrMode: Int?,
    imageWidth: Float,
    padding: PaddingValues,
    category: String?,
    isEnabled: Boolean,
    showRelated: Boolean,
    maxDuration: Long,
    onClose: () -> Unit,
    onItemClick: (Item) -> Unit,
    currentIndex: () -> Int,
    progressLabel: () -> Pair<Float, String>,
    errorMessage: () -> String,
    onSeek: (Long) -> Unit,
    onAudioEvent: (AudioPlaybackEvent) -> Unit
) {
    // The base white 14sp style; the other texts copy it and change the colour, size or weight.
    val white = TextStyle(color = Color.White, fontSize = 14.sp, fontFamily = AppFonts.fontFamily)
    Column(modifier = Modifier.fillMaxWidth().background(Color(0xFF161616)).padding(padding)) {
        Row {
            Column(modifier = Modifier.weight(1f)) {
                // The title is prefixed with currentIndex(); index 3 and title "Gate" show "3.
                // Gate". No line is drawn when title is null.
                title?.let { Text("${currentIndex()}. $it", style = white.copy(fontSize = 18.sp, fontWeight = FontWeight.Bold)) }
                subtitle?.let { Text(it, style = white.copy(color = Color(0xFFCDCDCD))) }
            }
            IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = "Close", tint = Color.White) }
        }
        imageUrl?.let {
            AsyncImage(model = it, contentDescription = title, modifier = Modifier.width(imageWidth.dp).height(160.dp), contentScale = ContentScale.Crop)
        }
        category?.let { Text(it, style = white.copy(color = Color(0xFFE35056), fontSize = 12.sp)) }
        description?.let { Text(it, modifier = Modifier.padding(vertical = 8.dp), style = white) }
        // Both conditions must hold. The slider value is position clamped to 0..maxDuration, and
        // the range's upper end is at least 1, so it is never 0f..0f. For example, maxDuration 0
        // and position 500 give value 0 in range 0..1. Seeks pass the float truncated to a Long.
        if (audioUrl != null && isEnabled) {
            // The bar runs over the audio's length in ms; moving it seeks there.
            Slider(
                value = position.coerceIn(0L, maxDuration).toFloat(),
                onValueChange = { onSeek(it.toLong()) },
                valueRange = 0f..maxDuration.coerceAtLeast(1L).toFloat()
            )
            Row {
                // Only the text half of progressLabel's pair is used here.
                Text(progressLabel().second, modifier = Modifier.weight(1f), style = white)
                // While playing, the button sends PlaybackEventState; otherwise it sends
                // PlaybackResumedEvent. The icon and its description follow the same flag.
                IconButton(onClick = { onAudioEvent(if (repository.isPlaying) AudioPlaybackEvent.PlaybackEventState else AudioPlaybackEvent.PlaybackResumedEvent) }) {
                    Icon(painterResource(if (repository.isPlaying) R.drawable.ic_pause else R.drawable.ic_play), contentDescription = if (repository.isPlaying) "Pause" else "Play", tint = Color.White)
                }
            }
        }
        // The error line appears only when the lambda returns non-empty text.
        errorMessage().takeIf { it.isNotEmpty() }?.let { Text(it, style = white.copy(color = Color(0xFFE35056))) }
        if (showRelated) {
            LazyRow {
                // A card's number is item.index when set, otherwise the item's place in items plus
                // one; an item not in items shows 0.
                items(relatedItems) { item ->
                    ItemCard(item = item, index = item.index ?: (items.indexOf(item) + 1), textColor = Color.White, onClick = { onItemClick(item) })
                }
            }
        }
    }
}
