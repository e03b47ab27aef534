/*
 * Immutable map screen snapshot, updated through copy(); every field defaults to null, so
 * MapState() starts with no tour, items or story.
 */
package map

import com.zaldelix.feature.experience.domain.model.Item
import com.zaldelix.feature.experience.domain.model.Story
import com.zaldelix.feature.experience.domain.model.Tour

data class MapState(
    val tour: Tour? = null,
    val tourItems: List<Item>? = null,
    val itemTours: List<Story>? = null,
    val currentStory: Story? = null,
    val currentItem: Item? = null,
    val storyList: List<Item>? = null
)
