/*
 * Each invocation calls the view model's playNextStory; the class holds no playback state of its
 * own.
 */
package app.map.viewmodel

internal class TogglePlaybackAction(private val viewModel: MapViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.playNextStory()
    }
}
