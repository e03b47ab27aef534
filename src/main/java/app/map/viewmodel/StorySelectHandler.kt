/*
 * Forwards every story, including null, to onStorySelected unchanged.
 */
package app.map.viewmodel

import com.zaldelix.feature.experience.domain.model.Story

internal class StorySelectHandler(private val onStorySelected: (Story?) -> Unit) : Function1<Story?, Unit> {
    override fun invoke(story: Story?) {
        onStorySelected(story)
    }
}
