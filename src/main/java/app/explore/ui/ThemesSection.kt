/*
 * Builds the Themes and interests section. Its view-all action gets destinations, while the
 * horizontal card row inside gets secondaryDestinations, so the two lists can differ.
 */
package app.explore.ui

import android.content.Context
import androidx.compose.runtime.Composable
import app.explore.composables.sectionWithViewAllKey
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import explore.state.ExploreEffect

class ThemesSection(
    private val onDestinationClick: (ExploreEffect) -> Unit,
    private val destinations: List<Destinations>,
    private val secondaryDestinations: List<Destinations>,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        // The title, view-all label and item labels are fixed strings here, not string resources.
        sectionWithViewAllKey(
            title = "Themes and interests",
            subtitle = null,
            viewAllLabel = "View all",
            viewAllClickListener = ViewAllAction(onDestinationClick, destinations),
            items = listOf("Themes", "interests")
        ) {
            ThemesSectionContent(secondaryDestinations, context, onDestinationClick).invoke()
        }
    }
}
