/*
 * Renders a tour's header block: a map strip with markers, the tour name and subtitle, and, when
 * expanded, a horizontally scrolling row of item cards. The marker list is recomputed on each
 * composition from the starting point and the route points, and the map view's update block clears
 * and redraws every marker from it. The annotation manager is created with the view and kept in
 * the view's tag, so later updates reuse it.
 */
package app.experience.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.theme.AppFonts
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.zaldelix.feature.experience.domain.model.Item
import com.zaldelix.feature.experience.domain.model.MapBounds
import com.zaldelix.feature.experience.domain.model.Point
import com.zaldelix.feature.experience.domain.model.StartingPoint
import com.zaldelix.feature.experience.domain.model.Tour
import com.mapbox.geojson.Point as GeoPoint

/**
 * The tour's overview: its route map (a marker at the starting point, or the fallback one, and at
 * each route point in sequence), name and subtitle; expanded, the stops follow as cards.
 */
@Composable
fun TourOverview(
    mapBounds: MapBounds?,
    startingPoint: StartingPoint?,
    fallbackStartingPoint: StartingPoint,
    items: List<Item>,
    points: List<Point>,
    tour: Tour,
    subtitle: String,
    expanded: Boolean,
    onItemClick: (Item) -> Unit
) {
    // The fallback is used whenever startingPoint is null; if the chosen point has no coordinates,
    // no start marker is added.
    val start = (startingPoint ?: fallbackStartingPoint).coordinates
    // The start mark comes first, then points ordered by sequence; for sequences 3, 1, 2 the list
    // is start, 1, 2, 3. Coordinates stay as strings at this step.
    val marks = listOfNotNull(start?.let { it.lat to it.lon }) + points.sortedBy { it.sequence }.map { it.lat to it.lon }
    Column(modifier = Modifier.fillMaxWidth()) {
        AndroidView(
            factory = { MapView(it).apply { tag = annotations.createPointAnnotationManager() } },
            update = { mapView ->
                val manager = mapView.tag as PointAnnotationManager
                manager.deleteAll()
                marks.forEach { (lat, lon) ->
                    val latitude = lat?.toDoubleOrNull() ?: return@forEach
                    // A mark whose latitude or longitude is null or not a number is skipped on its
                    // own; the others are still drawn.
                    val longitude = lon?.toDoubleOrNull() ?: return@forEach
                    // fromLngLat takes longitude first, the reverse of the pairs' order.
                    manager.create(PointAnnotationOptions().withPoint(GeoPoint.fromLngLat(longitude, latitude)))
                }
            },
            modifier = Modifier.fillMaxWidth().height(160.dp)
        )
        Text(
            text = tour.name.orEmpty(),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            style = TextStyle(color = Color(0xFF161616), fontSize = 22.sp, fontWeight = FontWeight(600), fontFamily = AppFonts.fontFamily)
        )
        Text(
            text = subtitle,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = TextStyle(color = Color(0xFF6F6F6F), fontSize = 14.sp, fontFamily = AppFonts.fontFamily)
        )
        if (expanded) {
            LazyRow {
                // A card shows the item's own index when set, otherwise its 1-based position, so a
                // third item without an index shows 3.
                itemsIndexed(items) { index, item ->
                    ItemCard(item = item, index = item.index ?: (index + 1), onClick = { onItemClick(item) })
                }
            }
        }
    }
}
