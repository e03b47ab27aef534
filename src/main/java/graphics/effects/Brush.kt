package graphics.effects

import androidx.compose.ui.graphics.Color
import util.ColorHelper

/**
 * Describes how shapes, lines and paths are filled when drawn.
 */
sealed class Brush {
    /**
     * Applies this [Brush] to the [DrawScope].
     *
     * @param alpha The transparency to use when drawing.
     * @param size The size of the area the brush is applied to.
     * @param drawScope The [DrawScope] to apply the brush to.
     */
    abstract fun applyTo(alpha: Float, size: androidx.compose.ui.geometry.Size, drawScope: DrawScope)
    
    companion object {
        /**
         * Creates a linear gradient running vertically from the top downwards.
         */
        fun createLinearGradient(colors: List<Color>): GradientShader {
            val offsetStart = ColorHelper.offset(0f, 0f)
            // An infinite y end point stands for the bottom edge, so the gradient spans the area's
            // full height whatever its size.
            val offsetEnd = ColorHelper.offset(0f, Float.POSITIVE_INFINITY)
            // Clamp extends the edge colours past the start and end points.
            return GradientShader(colors, null, offsetStart, offsetEnd, EdgeTreatment.Clamp)
        }
    }
}
