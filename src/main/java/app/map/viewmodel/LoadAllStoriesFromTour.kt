/*
 * Fills the player's queue with every tour story that has an audio file, or clears the player when
 * none has. The nested loops only test whether one such story exists; on the first hit the whole
 * queue is built in one pass and the method returns. Each entry carries story_id and item_id
 * extras, which the other classes here use to find a story's position in the queue.
 */
package app.map.viewmodel

import android.net.Uri
import android.os.Bundle
import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import app.helpers.CurrentTour
import com.ralvaren.ralvaren.app.ClioMuseApplication
import java.io.File

internal class LoadAllStoriesFromTour(private val viewModel: MapViewModel) {
    suspend operator fun invoke() {
        val items = viewModel.state.tour?.items
        if (!items.isNullOrEmpty()) {
            for (item in items) {
                val stories = item.stories
                if (!stories.isNullOrEmpty()) {
                    for (story in stories) {
                        if (!story.audioFile.isNullOrEmpty()) {
                            val firstItemIndex = viewModel.state.tour?.items?.get(0)?.index
                            // Item numbering starts at 1 when the first item has no index or is zero-based
                            val indexOffset = if (firstItemIndex == null || firstItemIndex == 0) 1 else 0
                            val playbackItems: List<MediaItem> = viewModel.state.tour
                                ?.items
                                ?.flatMap { item ->
                                    item.stories
                                        ?.mapNotNull { story ->
                                            val audioUrl = story.audioFile?.takeIf { it.isNotEmpty() }?.let {
                                                "${CurrentTour.tourPath}/stories/story_audio/$it"
                                            }
                                            MediaItem.Builder().apply {
                                                setUri(audioUrl?.let { Uri.fromFile(File(it)) })
                                                setMediaMetadata(MediaMetadata.Builder().apply {
                                                    setMediaType(MediaMetadata.MEDIA_TYPE_MUSIC)
                                                    // A thumbnail name whose file is absent, or no name
                                                    // at all, gives an empty URI as artwork.
                                                    setArtworkUri(item.thumbFile?.let { thumbFileName ->
                                                        val thumbFile =
                                                            File("${CurrentTour.tourPath}/exhibits/exhibit_thumb/$thumbFileName")
                                                        if (thumbFile.exists()) thumbFile.toUri() else "".toUri()
                                                    } ?: "".toUri())
                                                    // With a first item index of 0 the offset is 1, so
                                                    // an item with index 2 named Harbour shows as
                                                    // "3.Harbour"; with a first index of 1 the offset is
                                                    // 0 and the index shows unchanged. A missing item
                                                    // index counts as 1 before the offset is added.
                                                    setSubtitle(
                                                        "${(item.index ?: 1) + indexOffset}.${item.name.orEmpty()}")
                                                    setTitle(story.title)
                                                    setExtras(Bundle().apply {
                                                        // A story without an id is stored under -1.
                                                        putInt("story_id", story.id ?: -1)
                                                        putInt("item_id", item.id)
                                                    })
                                                }.build())
                                                // As the last expression of apply, this leaves the
                                                // lambda with null for stories without audio, so
                                                // mapNotNull drops them before build is reached.
                                                audioUrl ?: return@mapNotNull null
                                            }.build()
                                        } ?: emptyList()
                                } ?: emptyList()

                            if (playbackItems.isNotEmpty()) {
                                val player = viewModel.simpleMediaServiceHandler.controller
                                player.setMediaItems(playbackItems)
                                player.prepare()
                            }
                            return
                        }
                    }
                }
            }
        }
        // Reached only when the tour is missing, has no items, or no story has an audio file.
        viewModel.clearPlayer(context = ClioMuseApplication.getInstance())
    }
}
