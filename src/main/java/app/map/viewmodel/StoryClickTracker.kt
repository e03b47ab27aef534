/*
 * Handles a story click by logging a click_story event that carries the story's fields plus the
 * item and tour from tourState. It then selects the story if it differs from the view model's
 * current story.
 */
package app.map.viewmodel

import analytics.AnalyticsLogger
import com.ralvaren.ralvaren.app.ClioMuseApplication
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.zaldelix.feature.experience.domain.model.Story
import kotlinx.coroutines.launch
import map.MapState

internal class StoryClickTracker(
    private val tourState: MapState,
    private val viewModel: MapViewModel
) : Function1<Story?, Unit> {
    override fun invoke(story: Story?) {
        val currentItem = tourState.currentItem
        val tour = tourState.tour
        AnalyticsLogger.logEvent(
            ClioMuseApplication.getInstance(), "click_story",
            bundleOf(
                Pair("tour_item_id", currentItem?.id),
                Pair("story_id", story?.id),
                Pair("primary_category", story?.category?.name),
                Pair("secondary_category", story?.category?.id),
                Pair("story_difficulty", story?.difficulty),
                Pair("lang_id", tour?.langId),
                Pair("tour_id", tour?.id),
            )
        )
        // A null story is not filtered out: with a non-null current story, a null click still
        // launches SelectStory with null.
        if (viewModel.state.currentStory?.id != story?.id) {
            viewModel.viewModelScope.launch {
                SelectStory(story = story, viewModel = viewModel)()
            }
        }
    }
}
