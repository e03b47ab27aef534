/*
 * Supplies the transform for content changes: each side pairs a vertical slide with a fade.
 */
package app.animation.content

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically

object AnimatedContentTransform : Function1<AnimatedContentTransitionScope<Any>, ContentTransform> {
    @Override
    override fun invoke(animatedContentTransitionScope: AnimatedContentTransitionScope<Any>): ContentTransform {
        return ContentTransform(
            slideInVertically { it }.plus(fadeIn()),
            slideOutVertically { -it }.plus(fadeOut())
        )
    }
}
