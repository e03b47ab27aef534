/*
 * Supplies one row of a lazy story list: it takes the story at the given position and renders it
 * through the StoryListItem composable, numbered from one, with a click that reports that story.
 */
package app.experience.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.map.viewmodel.MapViewModel
import com.zaldelix.feature.experience.domain.model.Story
import tour.composables.StoryListItem

class StoryListItem(
    private val stories: List<Story>,
    private val storyContext: MapViewModel,
    private val onStoryClick: (Story) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within stories, or this lookup throws.
        val story = stories[index]
        StoryListItem(
            viewModel = storyContext,
            modifier = Modifier.padding(horizontal = 12.dp),
            index = index + 1,
            story = story,
            onClick = { onStoryClick(story) }
        )
    }
}
