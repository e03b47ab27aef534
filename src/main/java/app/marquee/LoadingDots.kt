/*
 * Shows a single-line label followed by dots whose opacity pulses in a staggered wave, as a
 * loading indicator. One infinite transition drives a float per dot, and each float becomes that
 * dot's text-colour alpha.
 */
package app.marquee

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.theme.AppFonts

/**
 * A dotCount of zero or less gives an empty range, so only the label appears and the offset
 * division never runs.
 */
@Composable
fun showDots(text: String, dotCount: Int = 3) {
    // Offsets come from i * 600 / dotCount in integer math: with three dots they are 0, 200 and
    // 400 ms, and with seven dots the second dot starts at 85 ms.
    val infinite = rememberInfiniteTransition(label = "dots")
    // Each dot fades with a start offset so the dots animate one after another
    val dots = (0 until dotCount).map { i ->
        infinite.animateFloat(
            initialValue = 1f,
            targetValue = 0f,
            animationSpec = infiniteRepeatable(
                animation = tween(300, delayMillis = 0),
                repeatMode = RepeatMode.Reverse,
                initialStartOffset = StartOffset(i * 600 / dotCount)
            ),
            label = "dot$i"
        ).value
    }
    // The dots use 14 sp against the label's 13 sp, and top alignment lines up their upper edges.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The label never wraps and ends in an ellipsis when it overflows its width.
        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = TextStyle(
                color = Color(0xFF3E3E3E),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.fontFamily
            )
        )
        // Each alpha is read in composition, so this row recomposes every frame. One fade-out plus
        // fade-in takes 600 ms, and the offsets spread the dots evenly across that cycle.
        dots.forEach { alpha ->
            Text(
                text = ".",
                style = TextStyle(
                    color = Color(0xFF3E3E3E).copy(alpha = alpha),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.fontFamily
                )
            )
        }
    }

}
