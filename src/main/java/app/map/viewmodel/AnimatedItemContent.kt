/*
 * Wraps ItemCards so it can be called inside an animated visibility scope. Every value is passed
 * through in the same order, and one Boolean argument is fixed to true. The close, item click,
 * seek and audio callbacks are wrapped in new lambdas that just forward to the caller, while the
 * index, progress label and error providers pass unchanged.
 */
package app.map.viewmodel

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui.composables.ItemCards
import com.zaldelix.feature.experience.domain.model.Item
import androidx.compose.foundation.layout.PaddingValues
import map.AudioPlaybackEvent

@Composable
fun AnimatedVisibilityScope.AnimatedItemContent(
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
    maxDuration: Long,
    onClose: () -> Unit,
    onItemClick: (Item) -> Unit,
    currentIndex: () -> Int,
    progressLabel: () -> Pair<Float, String>,
    errorMessage: () -> String,
    onSeek: (Long) -> Unit,
    onAudioEvent: (AudioPlaybackEvent) -> Unit
) {
    // ItemCards takes these arguments by position, so their order must match its parameter list;
    // the literal true goes between isEnabled and maxDuration.
    ItemCards(
        repository,
        tourId,
        title,
        subtitle,
        items,
        description,
        audioUrl,
        imageUrl,
        position,
        duration,
        relatedItems,
        progress,
        qrMode,
        imageWidth,
        padding,
        category,
        isEnabled,
        true,
        maxDuration,
        { onClose() },
        { newItem -> onItemClick(newItem) },
        currentIndex,
        progressLabel,
        errorMessage,
        { onSeek(it) },
        { onAudioEvent(it) }
    )
}
