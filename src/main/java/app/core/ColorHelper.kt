/*
 * Builds the animated alpha that loading placeholders share: an infinite transition swings it
 * between the scheme's from and to values and back.
 */
package app.core

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import app.core.ui.ContentColor
import app.core.ui.ContentColorScheme

object ColorHelper {
    /** The placeholders' pulsing alpha, one per screen so all placeholders pulse together. */
    @Composable
    fun rememberContentColor(scheme: ContentColorScheme): ContentColor {
        // One swing takes 800 ms and Reverse runs it back, so with Default the alpha goes 0.4 to 1
        // and back to 0.4 every 1.6 s.
        val alpha = rememberInfiniteTransition(label = "shimmer")
            .animateFloat(scheme.from, scheme.to, infiniteRepeatable(tween(800), RepeatMode.Reverse), label = "shimmer")
        return ContentColor(alpha)
    }
}
