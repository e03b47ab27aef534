package map

import com.zaldelix.feature.experience.domain.model.Item
import com.zaldelix.feature.experience.domain.model.Story
import com.zaldelix.feature.experience.domain.model.Tour

/**
 * Every field defaults to null, so MapState() is a valid empty state.
 */
data class MapState(
    val tour: Tour? = null,
    val touItemsList: List<Item>? = null,
    val itemToursList: List<Story>? = null,
    val currentStory: Story? = null,
    val currentItem: Item? = null,
    val storyList: List<Story>? = null,
    val nextPoints: List<Item>? = null
)
