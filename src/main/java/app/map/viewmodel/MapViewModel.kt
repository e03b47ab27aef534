/*
 * Holds the map screen's state for a tour and drives audio playback of its stories through a
 * PlaybackHolder. MapState lives in a single Compose state, uiState, that is replaced with copies,
 * while playback progress and play flags sit in SavedStateHandle-backed fields. On creation two
 * collectors start: one turns player events into progress fields and one turns the holder's
 * selection into the current item and story. Story navigation methods update the state first and
 * then dispatch playback actions to the holder.
 */
package app.map.viewmodel

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import com.zaldelix.feature.experience.domain.model.Item
import com.zaldelix.feature.experience.domain.model.Story
import com.zaldelix.player.service.SimpleMediaService
import dagger.hilt.android.lifecycle.HiltViewModel
import download.ProgressSaver
import app.core.ui.EventChannel
import app.core.ui.UiStateHolder
import app.helpers.CurrentTour
import app.playback.holder.PlaybackAction
import com.ralvaren.ralvaren.app.ClioMuseApplication
import com.zaldelix.feature.experience.domain.model.Tour
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import map.MapEvent
import map.MapState
import player.PlaybackHolder
import player.PlayerEvent

@OptIn(SavedStateHandleSaveableApi::class)
@HiltViewModel
class MapViewModel @Inject constructor(
    val simpleMediaServiceHandler: PlaybackHolder,
    savedStateHandle: SavedStateHandle
) : ViewModel(), UiStateHolder<MapEvent> {
    val uiStateHolder = EventChannel<MapEvent>()

    /**
     * Single source of MapState; every change replaces the value with a copy built from state, so
     * Compose observes a new object.
     */
    val uiState = mutableStateOf(MapState())
    override val events = uiStateHolder.flow
    override suspend fun consumeEvent() = uiStateHolder.consumeEvent()

    /**
     * These five playback fields are stored through SavedStateHandle, so they outlive process
     * recreation; progress is a fraction from 0 to 1.
     */
    var duration by savedStateHandle.saveable { mutableStateOf(0L) }
    var progress by savedStateHandle.saveable { mutableStateOf(0f) }
    var progressString by savedStateHandle.saveable { mutableStateOf("00:00") }
    var remainingTimeString by savedStateHandle.saveable { mutableStateOf("00:00") }
    var isPlaying by savedStateHandle.saveable { mutableStateOf(false) }

    val seekPosition = mutableStateOf(0f)

    val isBusy = MutableStateFlow(false)
    /**
     * Zero-based index into currentItem's stories, kept in step by playNextStory and
     * MapDataCollector.
     */
    var currentStoryIndex = 0
    val isLoading = MutableStateFlow(false)
    var isStoryLoaded = false

    init {
        // Each collector suspends while its flow runs, so each gets its own coroutine; both end
        // with viewModelScope.
        viewModelScope.launch { PlayerStateCollector(this@MapViewModel).collect() }
        viewModelScope.launch { MapDataCollector(this@MapViewModel).collect() }
    }

    /**
     * Shows the tour. Back from the notification with this tour still queued, the screen follows the
     * player; otherwise the tour's stories are queued and the position saved in tour_prefs restored.
     */
    fun openTour(context: Context, tour: Tour, fromNotification: Boolean) {
        viewModelScope.launch {
            uiState.value = state.copy(tour = tour, tourItems = tour.items, itemTours = tour.items?.flatMap { it.stories.orEmpty() })
            // Read before saveLastTour overwrites last_tour_id, so sameTour compares against the
            // previously opened tour.
            val sameTour = context.getSharedPreferences("tour_prefs", Context.MODE_PRIVATE).getInt("last_tour_id", -1) == tour.id
            saveLastTour(context, tour.id, tour.langId)
            if (fromNotification && sameTour && simpleMediaServiceHandler.controller.mediaItemCount > 0) {
                RestoreStateCoroutine(this@MapViewModel, null).invokeSuspend(Unit)
            } else {
                LoadAllStoriesFromTour(this@MapViewModel)()
                RestorePreviousPlayerState(this@MapViewModel)()
            }
        }
    }

    fun clearPlayer(context: Context) {
        // Releases the holder, empties the controller's queue and resets the holder's flags and
        // state to idle before asking SimpleMediaService, through a clear_player intent, to clear
        // its player too.
        simpleMediaServiceHandler.release()
        simpleMediaServiceHandler.controller.run {
            stop()
            clearMediaItems()
        }
        simpleMediaServiceHandler.isPrepared = false
        simpleMediaServiceHandler.isPlayingRequested = false
        simpleMediaServiceHandler.isSeeking = false
        simpleMediaServiceHandler.isCompleted = false
        simpleMediaServiceHandler.playerState.value = PlayerEvent.Idle


        // Tell the service to clear the player
        val intent = Intent(context, SimpleMediaService::class.java)
        intent.action = "clear_player"
        context.startService(intent)
    }

    fun saveLastTour(context: Context, newTourId: Int?, newLangId: Int?) {
        // Get saved prefs
        val prefs = context.getSharedPreferences("tour_prefs", Context.MODE_PRIVATE)
        // A stored -1 means nothing was saved and becomes null, so any non-null new tour id counts
        // as a change on first use.
        val savedTourId = prefs.getInt("last_tour_id", -1).takeIf { it != -1 }
        val savedLangId = prefs.getInt("last_lang_id", -1).takeIf { it != -1 }

        // Save current tour/lang
        if (newTourId != null && newLangId != null) {
            // Both ids are needed to write; a null language id keeps the old pair even though the
            // tour comparison below still runs.
            context.getSharedPreferences("tour_prefs", Context.MODE_PRIVATE)
                .edit() {
                    putInt("last_tour_id", newTourId)
                    putInt("last_lang_id", newLangId)
                }
        }

        // Compare with latest tour
        if (newTourId != null && newTourId != savedTourId) {
            // The player is cleared only when the tour changed and no story in
            // CurrentTour.tour has an audio file. A null tour or null lists also count as
            // "no audio".
            val latestTour = CurrentTour.tour
            // Example: saved tour 5, new tour 7: the player is cleared only if CurrentTour.tour
            // has no story with an audio file; reopening tour 5 clears nothing.
            val hasAudioInLatestTour = latestTour?.items?.any { item ->
                item.stories?.any { story ->
                    !story.audioFile.isNullOrEmpty()
                } == true
            } == true

            if (!hasAudioInLatestTour) {
                // Clear audio if no audio found
                clearPlayer(context)
            }
        }
    }


    val state: MapState
        get() = uiState.value

    fun updateProgress(position: Long) {
        // Example: position 30000 of duration 120000 gives progress 0.25 and a remaining time
        // formatted from 90000; a zero duration gives 0 instead of dividing by zero.
        progress = if (position > 0 && duration > 0) position.toFloat() / duration else 0f
        progressString = CurrentTour.formatTime(position)
        remainingTimeString = CurrentTour.formatTime(duration - position)
    }

    fun advanceAndPlay() {
        viewModelScope.launch {
            val stories = state.currentItem?.stories.orEmpty()
            if (stories.isEmpty()) return@launch
            // Polls in 50 ms steps until the holder reports isPrepared, then starts playback;
            // nothing is polled when the current item has no stories.
            do {
                delay(50)
            } while (!simpleMediaServiceHandler.isPrepared)
            simpleMediaServiceHandler.dispatch(PlaybackAction.Start)
            simpleMediaServiceHandler.isCompleted = false
        }
    }

    fun sublistFromItemIndex(
        items: List<Item>?,
        itemRef: Item?
    ): ArrayList<Item> {
        // Copies items from the position given by itemRef?.index, or from 1 when that is null, to
        // the end. Example: five items and index 2 give items 2 to 4; null items or an index past
        // the end give an empty list.
        return buildList {
            val idx = itemRef?.index ?: 1
            items?.let { list ->
                for (i in idx until list.size) add(list[i])
            }
        }.toCollection(ArrayList())
    }


    fun playNextStory() {
        viewModelScope.launch {

            val stories = state.currentItem?.stories.orEmpty()
            if (stories.isEmpty()) return@launch

            // Example: with three stories and currentStoryIndex 2 the last story is playing, so
            // the next item in the tour becomes current at story 0.
            if (currentStoryIndex < stories.size - 1) {
                // Move to next story within the same item
                currentStoryIndex++
                uiState.value = state.copy(currentStory = stories[currentStoryIndex])
            } else {
                // End of stories in this item: jump to next item
                val nextItemIndex = state.tour?.items?.indexOf(state.currentItem) ?: -1
                // When the current item is the tour's last or is not found, the state stays as it
                // is, but Next is still dispatched below.
                if (nextItemIndex >= 0 && nextItemIndex + 1 < (state.tour?.items.orEmpty()).size) {
                    val nextItem = state.tour?.items.orEmpty()[nextItemIndex + 1]

                    uiState.value = state.copy(currentItem = nextItem)

                    // Start with first story of next item
                    currentStoryIndex = 0
                    // Reads currentItem from the copy published just above, so these two updates
                    // must keep their order.
                    uiState.value =
                        state.copy(currentStory = state.currentItem?.stories?.getOrNull(currentStoryIndex))
                }
            }

            simpleMediaServiceHandler.dispatch(PlaybackAction.Next)
            advanceAndPlay()
        }
    }

    fun saveCurrentPlayerState() {
        viewModelScope.launch {
            // Saves only when the current story and item both have ids; the position comes from
            // the controller at the moment the coroutine runs.
            state.currentStory?.id?.let { storyId ->
                state.currentItem?.id?.let { ItemId ->
                    ProgressSaver.save(
                        ClioMuseApplication.getInstance(),
                        storyId = storyId,
                        ItemId = ItemId,
                        position = simpleMediaServiceHandler.controller.currentPosition,
                        isPlaying = isPlaying
                    )
                }
            }
        }
    }

    /** Plays the story chosen in the map's lists (SelectStory). */
    fun onStoryClicked(story: Story?) {
        viewModelScope.launch { SelectStory(story, this@MapViewModel)() }
    }

    fun updateStory(currentStory: Story?) {
        // Unlike MapDataCollector, which clears only the sublist from the selected item on, this
        // clears every story in the tour.
        viewModelScope.launch {
            // 1. Clear "selected" from each story in each item in the tour
            state.tour?.items?.forEach { item ->
                item.stories?.forEach { story ->
                    story.selected = false
                }
            }
            // 2. Mark currentStory as selected
            currentStory?.selected = true

            // 3. Update state
            uiState.value = state.copy(
                currentStory = currentStory,
            )
        }
    }
}
