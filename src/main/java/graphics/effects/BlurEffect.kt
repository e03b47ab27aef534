/*
 * Describes a blur over an optional input effect and builds the platform RenderEffect through
 * RenderEffectFactory. Value equality covers the input, both radii and the edge treatment, so
 * equal configurations compare and hash alike.
 */
package graphics.effects

import android.graphics.RenderEffect

/**
 * Blurs the result of an optional input effect.
 */
class BlurEffect(
    val input: Effect?,
    val radiusX: Float,
    val radiusY: Float = radiusX,
    val edgeTreatment: EdgeTreatment = EdgeTreatment.Clamp,
) : Effect() {
    override fun createRenderEffect(): RenderEffect =
        RenderEffectFactory.createBlurEffect(input, radiusX, radiusY, edgeTreatment)
    
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlurEffect) return false
        return radiusX == other.radiusX && radiusY == other.radiusY && edgeTreatment == other.edgeTreatment && input == other.input
    }
    
    /**
     * The hash folds the same four fields that equals compares, using multiplier 31. A null input
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = input?.hashCode() ?: 0
        result = 31 * result + radiusX.hashCode()
        result = 31 * result + radiusY.hashCode()
        result = 31 * result + edgeTreatment.hashCode()
        return result
    }
    
    override fun toString(): String {
        return "BlurEffect(renderEffect=$input, radiusX=$radiusX, radiusY=$radiusY, " +
                "edgeTreatment=$edgeTreatment)"
    }
}
