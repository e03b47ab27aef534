/*
 * Shows the themes section with a fade-scale animation only while visibleState is false. A null
 * favorites list becomes empty and feeds the view-all action, while interests fill the card row.
 */
package app.explore.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.core.ui.FadeScaleVisibility
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import explore.state.ExploreEffect

@Composable
fun LazyItemScope.ExploreSectionItem(
    visibleState: MutableState<Boolean>,
    onUiEvent: (ExploreEffect) -> Unit,
    favorites: List<Destinations>?,
    interests: List<Destinations>,
    context: Context
) {
    val expanded = visibleState.value
    val show = !expanded
    FadeScaleVisibility(show) {
        ThemesSection(onUiEvent, favorites.orEmpty(), interests, context)()
    }
}
