/*
 * Returns the platform pause icon while the view model is playing and the play icon otherwise,
 * reading isPlaying on each call.
 */
package app.map.viewmodel

internal class PlayPauseIconProvider(private val viewModel: MapViewModel) : Function0<Int> {
    override fun invoke(): Int {
        return if (viewModel.isPlaying) {
            android.R.drawable.ic_media_pause
        } else {
            android.R.drawable.ic_media_play
        }
    }
}
