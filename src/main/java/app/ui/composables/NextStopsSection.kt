/*
 * Shows a bold white "next stops" heading over a horizontally scrolling row of item cards, one per
 * list entry. The row's scroll state survives recomposition and jumps back to the start whenever a
 * new non-empty list arrives. A tap on a card hands that card's item to the caller's listener.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.experience.ui2.ItemCard
import app.theme.AppFonts
import com.zaldelix.R
import com.zaldelix.feature.experience.domain.model.Item

@Composable
fun NextStopsSection(
    items: List<Item>?,
    onStoryClickListener: (Item) -> Unit
) {
    val lazyListState = rememberLazyListState()
    // The effect restarts only when items changes by equality, so a new list scrolls back to the
    // first card, while a null or empty list leaves the position alone.
    LaunchedEffect(items) {
        if(!items.isNullOrEmpty()){
            lazyListState.animateScrollToItem(0, 0)
        }
    }
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = stringResource(R.string.next_stops),
            style = TextStyle(
                color = Color(0xFFFFFFFF),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.fontFamily
            )
        )

        Spacer(modifier = Modifier.height(16.dp))

        // When items is null, only the heading and spacer are drawn.
        items?.let {
            LazyRow(state = lazyListState) {
                // A card shows the item's own index when set, else its 1-based position, so a
                // third card with a null index shows 3.
                itemsIndexed(items) { index, item ->
                    ItemCard(
                        item = item,
                        index = item.index ?: (index + 1),
                        textColor = Color(0xFFFFFFFF),
                        onClick = { onStoryClickListener(item) }
                    )
                }
            }
        }
    }
}
