/*
 * Builds the "Destinations to visit" section: a header whose "View all" action works on one list,
 * above a horizontal card row that shows another.
 */
package app.explore.ui

import android.content.Context
import androidx.compose.runtime.Composable
import app.explore.composables.sectionWithViewAll
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import explore.state.ExploreEffect

/**
 * Seção "Destinations to visit" com o botão "View all"
 * */
@Composable
internal fun VisitSectionContent(onEvent: (ExploreEffect) -> Unit, destinations: List<Destinations>, visitedDestinations: List<Destinations>, context: Context) {
    val categories = listOf<String>("visit")
    // View all acts on destinations, while the row shows visitedDestinations, so the two lists can
    // differ.
    val onViewAllClick = ViewAllClickAction(onEvent, destinations)
    sectionWithViewAll("Destinations to visit", null, "View all", onViewAllClick, categories) {
        DestinationsRowSection(visitedDestinations, context, onEvent)
    }
}
