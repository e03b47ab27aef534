/*
 * Draws a full-width gray dashed line along the top edge of a 1dp-tall canvas, for use as a
 * divider.
 */
package app.explore.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.dp

@Composable
fun DashedDivider() {
    Canvas(modifier = Modifier
        .fillMaxWidth()
        .height(1.dp)) {
        val dashLength = 10.dp.toPx()
        val gap = 6.dp.toPx()
        // The dash pattern repeats 10dp of line then 6dp of gap, starting at phase 0; a stroke
        // width of zero draws a hairline.
        drawLine(
            color = Color.Gray,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            strokeWidth = 0.dp.toPx(),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength, gap), 0f)
        )
    }
}
