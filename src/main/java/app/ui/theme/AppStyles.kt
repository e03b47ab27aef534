/*
 * Describes a button style as plain values: colour resource ids, corner radius and border width,
 * font and size. The colours stay resource ids until the extension functions resolve them with
 * Context.getColor against the given context.
 */
package app.ui.theme

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The app's button style, as app.ui.button2.TextButton draws it: black pill, white label. */
object AppStyles {
    /**
     * Background and border are black and the label white; corners are 25dp with a 1dp border.
     */
    val button = ButtonStyle(
        ButtonStyleColors(android.R.color.black, android.R.color.white, android.R.color.black),
        ButtonShape(cornerRadius = 25.dp, borderWidth = 1.dp),
        ButtonText(fontRes = null, fontSize = 16.sp),
    )
}

class ButtonStyle(val colors: ButtonStyleColors, val shape: ButtonShape, val text: ButtonText)

class ButtonStyleColors(@ColorRes val background: Int, @ColorRes val content: Int, @ColorRes val border: Int)

class ButtonShape(val cornerRadius: Dp, val borderWidth: Dp)

class ButtonText(val fontRes: Int?, val fontSize: TextUnit)

/** The style's colors as ARGB, resolved through the context's resources. */
fun ButtonStyle.backgroundColor(context: Context): Int = context.getColor(colors.background)

/**
 * Context.getColor throws Resources.NotFoundException for an id the context's resources lack.
 */
fun ButtonStyle.contentColor(context: Context): Int = context.getColor(colors.content)

fun ButtonStyle.borderColor(context: Context): Int = context.getColor(colors.border)
