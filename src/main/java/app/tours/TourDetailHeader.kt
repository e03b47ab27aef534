/*
 * Draws a one-row skeleton header of a 40dp grey circle and a 180 by 24dp grey rounded bar, each
 * given shimmerEffect with the ContentColor the caller passes in, so the header can share one
 * colour object with other skeleton pieces.
 */
package app.tours

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.core.ui.ContentColor
import app.core.ui.shimmerEffect

@Composable
fun TourDetailHeader(
    tour: ContentColor
) {
    // CenterVertically centres the 24dp bar against the 40dp circle, leaving 8dp above and below
    // it; with the 16dp start padding and the 8dp spacer, the bar begins 16 + 40 + 8 = 64dp from
    // the row's left edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // ---------- CIRCLE SKELETON ----------
        Box(
            modifier = Modifier
                .size(40.dp)
                .shimmerEffect(tour)
                .background(Color.LightGray, CircleShape)
        )

        // In both boxes shimmerEffect comes before background in the chain, so reordering them
        // changes which node wraps which.
        Spacer(
            modifier = Modifier.width(8.dp)
        )

        // ---------- TITLE SKELETON ----------
        Box(
            modifier = Modifier
                .height(24.dp)
                .width(180.dp)
                .shimmerEffect(tour)
                .background(Color.LightGray, RoundedCornerShape(4.dp))
        )
    }
}
