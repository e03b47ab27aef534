/*
 * Wraps TourOverview as a lazy list entry, turning the nullable item list and subtitle into
 * defaults so the overview always gets non-null values for them. The map bounds and starting point
 * still go through as nullable, with fallbackStartingPoint passed alongside.
 */
package app.experience.viewmodel

import androidx.compose.foundation.lazy.LazyListScope
import app.experience.ui2.TourOverview
import com.zaldelix.feature.experience.domain.model.Item
import com.zaldelix.feature.experience.domain.model.MapBounds
import com.zaldelix.feature.experience.domain.model.Point
import com.zaldelix.feature.experience.domain.model.StartingPoint
import com.zaldelix.feature.experience.domain.model.Tour

/**
 * Adds the tour overview as a single list item.
 * The item stays empty while the tour is null.
 */
fun LazyListScope.TourContent(
    tour: Tour?,
    items: List<Item>?,
    subtitle: String?,
    mapBounds: MapBounds?,
    startingPoint: StartingPoint?,
    fallbackStartingPoint: StartingPoint,
    points: List<Point>,
    expanded: Boolean,
    onItemClick: (Item) -> Unit,
) {

    item {
        tour?.let { t ->
            val safeItems = items ?: emptyList()
            // A null subtitle becomes an empty string.
            val safeSubtitle = subtitle ?: ""

            TourOverview(
                mapBounds = mapBounds,
                startingPoint = startingPoint,
                fallbackStartingPoint = fallbackStartingPoint,
                items = safeItems,
                points = points,
                tour = t,
                subtitle = safeSubtitle,
                expanded = expanded,
                onItemClick = onItemClick
            )
        }
    }
}
