/*
 * Draws a 335 dp wide white card with 12 dp corners, 6 dp elevation and a shimmer sweep. The
 * caller's modifier is widened first, then shimmered, then given to the Card. Only the width is
 * set here, so the height comes from `ListCardComposables.content`.
 */
package app.search.ui

import androidx.compose.foundation.layout.width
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
fun ResultItem(modifier: Modifier = Modifier) {
    // Remembered with `View` bounds, so the sweep runs across this card rather than the whole
    // window.
    val shimmerInstance = rememberShimmer(ShimmerBounds.View)
    val width335 = modifier.width(335.dp)
    val targetModifier = width335.shimmer(shimmerInstance)
    Card(
        modifier = targetModifier,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp),
        content = ListCardComposables.content
    )
}
