/*
 * Builds a placeholder bar inside a given Box, painted with whatever shimmer brush the caller
 * supplies.
 */
package tellalio.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

/**
 * The BoxScope is captured so align(CenterStart) works outside a Box lambda; the bar is 20dp tall,
 * half the width, with 10dp rounded corners.
 */
internal fun ShimmerItemComposable(itemScope: BoxScope): @Composable (Brush) -> Unit = { shimmer ->
    Spacer(
        with(itemScope) { Modifier.align(Alignment.CenterStart) }
            .height(20.dp)
            .clip(RoundedCornerShape(10.dp))
            .fillMaxWidth(0.5f)
            .background(shimmer)
    )
}
