/*
 * Supplies a ready-made composable lambda that draws the my-location icon in a red tint.
 */
package app.marquee

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val locationIconContent: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.MyLocation,
        contentDescription = "Go to My Location",
        tint = Color(0xFFE2545A)
    )
}
