/*
 * Groups LazyListScope extensions that each append exactly one item to a lazy list: fixed-height
 * spacers, the highlighted recommended-tours heading, an empty-result message and a placeholder.
 * Nothing here enforces an order, so the spacing between header, list and heading depends entirely
 * on the sequence in which callers invoke these functions.
 */
package app.tours2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.ui.highlightText
import app.tours.PlaceholderContent
import app.theme.AppColors
import app.theme.AppFonts

object ExploreListItems {

    /**
     * spacerAfterHeader and spacerAfterList both add 40 dp and spacerBeforeList adds 24 dp.
     * Keeping them as separate functions lets each gap be changed without affecting the others.
     */
    fun LazyListScope.spacerAfterHeader() {
        item { Spacer(modifier = Modifier.height(40.dp)) }
    }

    fun LazyListScope.spacerAfterList() {
        item { Spacer(modifier = Modifier.height(40.dp)) }
    }

    fun LazyListScope.spacerBeforeList() {
        item { Spacer(modifier = Modifier.height(24.dp)) }
    }

    fun LazyListScope.recommendedTours() {
        item {
            // Only "tours" is passed as a highlight. The heading and its 30 dp gap share one item,
            // so they are added and scrolled as a single unit.
            highlightText(
                fontSize = 20,
                fullText = "Recommended tours",
                highlights = listOf("tours"),
                highlightColor = AppColors.highlight
            )
            Spacer(modifier = Modifier.height(30.dp))
        }
    }

    fun LazyListScope.noProducts() {
        item {
            Box(
                modifier = Modifier.Companion.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The Text fills the full width with a 20 dp start padding, so the message begins
                // near the left edge even though the Box centers its content.
                Text(
                    text = "No products found.",
                    modifier = Modifier.Companion
                        .fillMaxWidth(1.0f)
                        .padding(start = 20.dp),
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Companion.Normal,
                        fontFamily = AppFonts.fontFamily
                    )
                )
            }
        }
    }

    fun LazyListScope.placeholder() {
        item { PlaceholderContent() }
    }

}
