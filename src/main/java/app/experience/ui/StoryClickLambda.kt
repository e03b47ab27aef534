/*
 * Binds one story to the callback, giving a no-argument click handler.
 */
package app.experience.ui

import com.zaldelix.feature.experience.domain.model.Story

class StoryClickLambda( val onStoryClick: (Story) -> Unit, val story: Story ) : () -> Unit {
    override fun invoke() {
        onStoryClick(this.story)
    }
}
