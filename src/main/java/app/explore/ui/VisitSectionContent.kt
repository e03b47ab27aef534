package app.explore.ui

import android.content.Context
import androidx.compose.runtime.Composer
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import explore.state.ExploreEffect

/**
 * Seção "Destinations to visit" com o botão "View all"
 * */
internal class VisitSectionContent(private val onEvent: (ExploreEffect) -> Unit, private val destinations: List<Destinations>, private val visitedDestinations: List<Destinations>, private val context: Context) : (Composer, Int) -> Unit {
    override fun invoke(`$composer`: Composer, `$changed`: Int) {
        // The section is tagged with the single category "visit".
        val categories = listOf<String>("visit")
        val onViewAllClick = ViewAllClickAction(onEvent, destinations)
        // "View all" acts on destinations, while the row itself shows visitedDestinations.
        sectionWithViewAll("Destinations to visit", null, "View all", onViewAllClick, categories, content = DestinationsRowSection(visitedDestinations, context, onEvent), composer = `$composer`, changed = 221622)
    }

}
