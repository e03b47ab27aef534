package app.map.viewmodel

internal class UiStatePairProvider(private val viewModel: MapViewModel) : Function0<Pair<*, *>?> {
    /**
     * Narrows the declared Pair<*, *>? to a non-null Pair<MapList, Float>.
     */
    override fun invoke(): Pair<MapList, Float> {
        return viewModel.getProgress2() to viewModel.getProgressText()
    }
}
