/*
 * Draws a vector drawable resource onto a new ARGB_8888 bitmap sized to the drawable's intrinsic
 * width and height.
 */
package app.download

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.VectorDrawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Convert vector drawable to bitmap
 */
fun toBitmap(context: Context, @DrawableRes drawableId: Int): Bitmap {
    // The cast throws ClassCastException if the resource is not a VectorDrawable.
    val drawable = ContextCompat.getDrawable(context, drawableId) as VectorDrawable
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    // Bounds must cover the canvas, or the drawable draws nothing.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}
