/*
 * Shows the "Destinations to visit" section in a lazy list item only while the given flag is
 * false.
 */
package app.explore.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.core.ui.FadeScaleVisibility
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import explore.state.ExploreEffect

/**
 * Item da lista que exibe a seção de destinos quando não está carregando
 * */
@Composable
fun LazyItemScope.ConditionalSectionItem(visibleState: MutableState<Boolean>, onUiEvent: (ExploreEffect) -> Unit, destinations: List<Destinations>, allDestinations: List<Destinations>, context: Context) {
    // The flag is negated, so true hides the section; destinations feeds View all and
    // allDestinations fills the card row.
    FadeScaleVisibility(visible = !visibleState.value, content = { VisitSectionContent(onUiEvent, destinations, allDestinations, context) })
}
