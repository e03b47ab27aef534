/*
 * Shimmers the caller's modifier and draws a light-gray card with 8 dp corners, no elevation and a
 * 1 dp border in the same gray as the "Find" hint. Its body comes from `CardComposables.content`.
 * No size is set here, so the caller's modifier or that content decides it.
 */
package app.search.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer

@Composable
fun SearchHeader(
    modifier: Modifier = Modifier
) {
    // Remembered with `View` bounds so the sweep spans this card and keeps running across
    // recompositions.
    val shimmerInstance = rememberShimmer(ShimmerBounds.View)
    val shimmerModifier = modifier.shimmer(shimmerInstance)

    Card(
        modifier = shimmerModifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.LightGray),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, Color(0xFFCDCDCD)),
        content = CardComposables.content
    )
}
