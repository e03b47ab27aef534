/*
 * `SearchResults` builds a white `LazyColumn` of fifteen items, each a composable lambda taken
 * from `DiscoverItems`. The items appear in exactly the order listed, and the function takes no
 * parameters.
 */
package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun SearchResults() {
    // Each `item()` call adds one entry without a key, so entries are told apart by position.
    // Inserting or reordering lines changes which saved item state belongs to which entry. No size
    // modifier is set, so the white background covers only the space the column is given.
    LazyColumn(
        modifier = Modifier.background(Color.White),
        content = {
            item(content = DiscoverItems.spacerHeight50Item)
            item(content = DiscoverItems.whereToGoTitle)
            item(content = DiscoverItems.spacerHeight24Item)
            item(content = DiscoverItems.spacerHeight20Item)
            item(content = DiscoverItems.spacerHeight36Item)
            item(content = DiscoverItems.topDestinationsSection)
            item(content = DiscoverItems.spacerHeight60Last)
            item(content = DiscoverItems.exploreAllToursFilter)
            item(content = DiscoverItems.spacerHeight60Item)
            item(content = DiscoverItems.themesAndInterestsSection)
            item(content = DiscoverItems.spacerHeight60Tail)
            item(content = DiscoverItems.destinationsToVisitSection)
            item(content = DiscoverItems.spacerHeight60Gap)
            item(content = DiscoverItems.recommendedToursSection)
            item(content = DiscoverItems.spacerHeight96Item)
        }
    )
}
