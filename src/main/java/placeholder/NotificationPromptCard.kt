/*
 * Draws a loading placeholder shaped like a content card, built from light grey rounded blocks: a
 * header row with two text lines and a small button, a large image area, and a footer row with a
 * wide bar and a short block. One shimmer instance is applied to the whole Card, so every block
 * animates together as a single sweep.
 */
package placeholder

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer

@Composable
fun NotificationPromptCard(
    modifier: Modifier = Modifier
) {
    // ShimmerBounds.View keeps the sweep within this card's own bounds, and remembering it keeps
    // one instance across recompositions.
    val shimmerInstance = rememberShimmer(ShimmerBounds.View)

    // The white border matches the white container and zero elevation keeps the card flat, so only
    // the grey blocks stand out.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .shimmer(shimmerInstance),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, Color.White)
    ) {
        // Placeholder blocks shown while the real content loads
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives this column all the width left after the 8 dp gap and the 60 dp
                // box, which pushes the box to the end.
                Column(modifier = Modifier.weight(1f)) {
                    // Two text-line blocks, 120 dp and 80 dp wide, each 16 dp tall, separated by a
                    // 4 dp gap.
                    Box(
                        Modifier
                            .width(120.dp)
                            .height(16.dp)
                            .background(Color.LightGray, RoundedCornerShape(4.dp))
                    )
                    Spacer(Modifier.height(4.dp))
                    Box(
                        Modifier
                            .width(80.dp)
                            .height(16.dp)
                            .background(Color.LightGray, RoundedCornerShape(4.dp))
                    )
                }
                Spacer(Modifier.width(8.dp))
                Box(
                    Modifier
                        .width(60.dp)
                        .height(30.dp)
                        .background(Color.LightGray, RoundedCornerShape(8.dp))
                )
            }
            Spacer(Modifier.height(16.dp))
            // The background is drawn as a plain rectangle, so the clip is what rounds its
            // corners; full width and 220 dp tall.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(220.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.LightGray, RectangleShape)
            )
            Spacer(Modifier.height(33.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) makes this bar take the width left beside the 8 dp gap and the fixed
                // 80 dp block.
                Box(
                    Modifier
                        .weight(1f)
                        .height(40.dp)
                        .background(Color.LightGray, RoundedCornerShape(8.dp))
                )
                Spacer(Modifier.width(8.dp))
                Box(
                    Modifier
                        .width(80.dp)
                        .height(24.dp)
                        .background(Color.LightGray, RoundedCornerShape(8.dp))
                )
            }
        }
    }
}
