/*
 * Supplies the view model's remaining-time string, read fresh on every call.
 */
package app.map.viewmodel

internal class TitleProvider(private val viewModel: MapViewModel) : Function0<String> {
    override fun invoke(): String {
        return viewModel.remainingTimeString
    }
}
