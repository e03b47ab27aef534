/*
 * Lets a platform drawable act as a Compose painter. Alpha, color filter, layout direction and
 * draw size pass through to the drawable. DrawableCallback turns invalidations into changes of the
 * alpha counter, which onDraw reads so Compose redraws, and it keeps intrinsicSizeState current.
 * Being remembered attaches the callback and starts any animation, and being forgotten or
 * abandoned undoes this in reverse order.
 */
package app.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.withSave
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class DrawablePainter(val drawable: Drawable) : Painter(), RememberObserver {

    /**
     * This is an invalidation counter, not an opacity. Only DrawableCallback raises it.
     */
    val alpha: MutableState<Int> = mutableStateOf(value = 0)

    /**
     * The lazy callback is first built in onRemembered, when it is attached to the drawable.
     */
    private val callback: DrawableCallback by lazy { DrawableCallback(painter = this) }

    val intrinsicSizeState: MutableState<Size> = mutableStateOf(drawable.toIntrinsicSize())

    override val intrinsicSize: Size
        get() = intrinsicSizeState.value

    /**
     * Drawables report a negative size when they have no intrinsic size. Their bounds stay
     * untouched until onDraw sets them.
     */
    init {
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    @Override
    override fun applyAlpha(alpha: Float): Boolean {
        // Maps 0..1 to 0..255: 0.5f gives 127.5, which rounds to 128. The clamp keeps values
        // outside that range valid.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    @Override
    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    @Override
    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        // The values are the platform's View layout-direction constants, 0 for LTR and 1 for RTL.
        val nativeLayoutDirection = when (layoutDirection) {
            LayoutDirection.Ltr -> 0
            LayoutDirection.Rtl -> 1
        }

        drawable.setLayoutDirection(nativeLayoutDirection)
        return true
    }

    @Override
    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // Reading the counter makes redraws follow drawable invalidations
            alpha.value

            // Bounds follow each draw size, rounded, so a 100.4 × 50.6 area becomes 100 × 51.
            drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
            // Any canvas changes the drawable makes while drawing are undone afterwards.
            canvas.withSave {
                drawable.draw(canvas.nativeCanvas)
            }
        }
    }

    @Override
    override fun onRemembered() {
        // The callback is attached first so that any scheduling triggered by the restart in
        // setVisible reaches the handler.
        drawable.callback = callback
        drawable.setVisible(true, true)

        if (drawable is Animatable) {
            drawable.start()
        }
    }

    @Override
    override fun onForgotten() {
        // The callback is detached last so that unschedule calls made while stopping or hiding
        // still reach the handler.
        if (drawable is Animatable) {
            drawable.stop()
        }
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    @Override
    override fun onAbandoned() {
        // A painter that was abandoned without being committed gets the same teardown.
        onForgotten()
    }
}
