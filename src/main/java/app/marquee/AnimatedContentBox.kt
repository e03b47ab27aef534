/*
 * Shows or hides the given content with a combined fade and scale animation, driven only by the
 * isVisible flag.
 */
package app.marquee

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.runtime.Composable

@Composable
fun showAnimated(
    isVisible: Boolean,
    content: @Composable () -> Unit
) {
    // The fades take 1000 ms and the scales take 1500 ms, so content reaches full opacity before
    // it reaches full size. Entering starts at 80% size.
    AnimatedVisibility(
        visible = isVisible,
        enter = fadeIn(animationSpec = tween(1000)) + scaleIn(animationSpec = tween(1500), initialScale = 0.8f),
        exit = fadeOut(animationSpec = tween(1000)) + scaleOut(animationSpec = tween(1500))
    ) {
        content()
    }
}
