/*
 * Draws a fixed 150 dp square, light-gray card with a shimmer sweep and no elevation. The caller's
 * modifier is sized first, then shimmered, then handed to the Card, whose body comes from
 * `EmptyCardComposables.content`.
 */
package app.search.ui

import androidx.compose.foundation.layout.size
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
fun FilterChip(modifier: Modifier = Modifier) {
    // The shimmer is remembered so its animation survives recomposition, and `View` bounds make
    // the sweep span this card.
    val shimmerInstance = rememberShimmer(ShimmerBounds.View)
    val size150 = modifier.size(150.dp)
    // Shimmer comes after `size`, so the effect covers the full 150 dp box.
    val targetModifier = size150.shimmer(shimmerInstance)
    Card(
        modifier = targetModifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.LightGray),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        content = EmptyCardComposables.content
    )
}
