package app.explore.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.core.ui.FadeScaleVisibility
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import explore.state.ExploreEffect

class ExploreSectionItem(
    private val expandedState: MutableState<Boolean>,
    private val onDestinationClick: (ExploreEffect) -> Unit,
    private val destinations: List<Destinations>,
    private val secondaryDestinations: List<Destinations>,
    private val context: Context
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val expanded = expandedState.value
        // Reading the state value during composition makes this recompose when it changes. The
        // themes section shows only while not expanded.
        val show = !expanded
        FadeScaleVisibility(show) {
            ThemesSection(onDestinationClick, destinations, secondaryDestinations, context).invoke()
        }
    }
}
