/*
 * Holds the values for one tour card and renders them through TourCard inside a lazy list item,
 * passing a MoreClickTracker tied to the shared view model and clickedState.
 */
package app.ui.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.map.viewmodel.MapViewModel

class CardItemContent(
    private val title: String,
    private val tourId: Int?,
    private val subtitle: String,
    private val color: Color,
    private val description: String,
    private val elevation: Long,
    private val viewModel: MapViewModel,
    private val clickedState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A new tracker is built on every composition; it reads the view model's tour only when it
        // is invoked, not here.
        TourCard(
                title,
                tourId,
                subtitle,
                color,
                description,
                elevation,
                MoreClickTracker(viewModel, clickedState)
            )
    }
}
