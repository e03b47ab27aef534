package app.map.viewmodel

import android.os.Bundle
import androidx.core.net.toUri
import app.context.AppContextHolder
import app.playback.PlaybackItem
import app.playback.PlaybackSession
import app.util.ColorHelper
import java.io.File

/**
 * Queues every story of the tour on the first story found with a non-empty audio file, then
 * returns. If no story has one, the player is cleared.
 */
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
                            val playbackItems: List<PlaybackSession> = viewModel.state.tour
                                ?.items
                                ?.flatMap { item ->
                                    item.stories
                                        ?.mapNotNull { story ->
                                            val audioUrl = story.audioFile?.let {
                                                ColorHelper.resolveAudioUrl(it)
                                            }
                                            PlaybackSession.Builder().apply {
                                                b = audioUrl?.toUri()
                                                l = PlaybackItem.Builder().apply {
                                                    o = 2
                                                    // No file name, or a file missing from disk, falls
                                                    // back to an empty Uri rather than null.
                                                    l = item.thumbFile?.let { thumbFileName ->
                                                        val thumbFile =
                                                            File("${ColorHelper.baseDir}/exhibits/exhibit_thumb/$thumbFileName")
                                                        if (thumbFile.exists()) thumbFile.toUri() else "".toUri()
                                                    } ?: "".toUri()
                                                    // With a zero-based first index, item index 2 named
                                                    // "Hall" gives "3.Hall". A missing index counts as
                                                    // 1, giving "2.Hall".
                                                    e =
                                                        "${(item.index ?: 1) + indexOffset}.${item.name.orEmpty()}"
                                                    c = story.title
                                                    G = Bundle().apply {
                                                        putInt("story_id", story.id)
                                                        putInt("item_id", item.id)
                                                    }
                                                }.build()
                                                // Stories whose URL does not resolve yield null and
                                                // are dropped, so queue positions need not match the
                                                // tour's story order one-to-one.
                                                audioUrl ?: return@mapNotNull null
                                            }.build()
                                        } ?: emptyList()
                                } ?: emptyList()

                            // With nothing to queue, the controller is left untouched, and the
                            // return below still skips clearPlayer.
                            if (playbackItems.isNotEmpty()) {
                                val player = viewModel.playerHandler.controller
                                player.Q0(playbackItems)
                                player.prepare()
                            }
                            return
                        }
                    }
                }
            }
        }
        viewModel.clearPlayer(context = AppContextHolder.context)
    }
}
