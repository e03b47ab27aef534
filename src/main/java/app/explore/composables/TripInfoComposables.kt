/*
 * Builds a trip's "Overview" section from four optional count strings. TripStatsSection keeps only
 * the counts that parse to a positive number and turns each into an OverviewItemModel. It lays
 * these out in a fixed, non-scrolling adaptive grid and draws each cell with IconLabel. If no
 * count is positive, nothing at all is drawn, not even the heading.
 */
package app.explore.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.ralvaren.ralvaren.R
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts

/**
 * Draws one icon-and-text cell; the caller picks the text color, but the icon tint is always the
 * same fixed red.
 */
@Composable
fun IconLabel(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    text: String,
    textColor: Color
) {
    Row(
        modifier = modifier
            .padding(vertical = 8.dp)
            .padding(end = 4.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null contentDescription marks the icon as decorative, so accessibility services read
        // only the text beside it.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color(0xFFE35056)
        )
        Spacer(Modifier.width(4.dp))
        // With maxLines 1 and Ellipsis inside a full-width slot, a label longer than its grid cell
        // is cut off with "…" instead of wrapping.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.fontFamily
            )
        )
    }
}

/**
 * Each count arrives as a string. Null, non-numeric or non-positive values count as 0 and their
 * item is left out; for example "abc" and "-3" are both dropped.
 */
@Composable
fun TripStatsSection(
    totalMinutesCount: String?,
    totalStoriesCount: String?,
    totalDistanceKM: String?,
    totalStops: String?
) {

    // Create a list of items to display only if they have a count greater than 0
    val itemsToShow = listOfNotNull(
        // Total Minutes
        if ((totalMinutesCount?.toIntOrNull() ?: 0) > 0) {
            // The label shows the original string, not the parsed number, so "007" is displayed as
            // "007 minutes".
            OverviewItemModel(
                icon = R.drawable.time,
                text = "$totalMinutesCount minutes",
                textColor = Color.Black
            )
        } else null,

        // Total Stories
        if ((totalStoriesCount?.toIntOrNull() ?: 0) > 0) {
            OverviewItemModel(
                icon = R.drawable.story,
                text = "$totalStoriesCount stories",
                textColor = Color.Gray
            )
        } else null,

        // Total Distance
        if ((totalDistanceKM?.toFloatOrNull() ?: 0f) > 0) {
            // Distance is parsed as a float, so "2.5" passes and shows as "2.5 Km distance". An
            // int count such as minutes would drop "2.5", because toIntOrNull returns null for it.
            OverviewItemModel(
                icon = R.drawable.road,
                text = "$totalDistanceKM Km distance",
                textColor = Color.Black
            )
        } else null,

        // Total Stops
        if ((totalStops?.toIntOrNull() ?: 0) > 0) {
            // The list order fixes the grid order: minutes, stories, distance, stops. Text colors
            // alternate black and gray in that order.
            OverviewItemModel(
                icon = R.drawable.location,
                text = "$totalStops Stops",
                textColor = Color.Gray
            )
        } else null
    )

    // Only render the section if there are items to show.
    if (itemsToShow.isNotEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 30.dp, end = 60.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Overview",
                modifier = Modifier.padding(bottom = 16.dp),
                style = TextStyle(color = Color.Black, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            )

            // Caps the grid's height
            Box(
                modifier = Modifier
                    .heightIn(max = 300.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Adaptive(128.dp) fits as many columns of at least 128dp as the width allows; for
                // example, 300dp gives two 150dp columns. Scrolling is off, so anything past the
                // surrounding 300dp height cap is clipped, not scrollable.
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(minSize = 128.dp),
                    contentPadding = PaddingValues(0.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    userScrollEnabled = false
                ) {
                    // No key is given, so cells are tracked by position. A count turning zero
                    // shifts the later items into earlier cells.
                    this@LazyVerticalGrid.items(itemsToShow) { item ->
                        IconLabel(
                            icon = item.icon,
                            text = item.text,
                            textColor = item.textColor
                        )
                    }
                }
            }
        }
    }
}
