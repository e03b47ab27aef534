/*
 * Returns the view model's progress and its progress text as one pair, read at each call.
 */
package app.map.viewmodel

internal class UiStatePairProvider(private val viewModel: MapViewModel) : Function0<Pair<Float, String>> {
    override fun invoke(): Pair<Float, String> {
        return viewModel.progress to viewModel.progressString
    }
}
