/*
 * Turns TextCustomization settings into spans and checks color strings. styled starts from the
 * plain text. For each attribute that is set, it adds one span over the whole text, with flags 0,
 * and leaves unset attributes out.
 */
package ui

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.util.TypedValue
import customization.TextCustomization
import errors.InvalidInputException
import host.HostContext

object TextSpans {

    // Applies the customization's text color, size (in sp) and font to the whole text.
    @JvmStatic
    fun styled(context: HostContext, s: String, customization: TextCustomization): SpannableString {

        val string = SpannableString(s)

        // Color.parseColor throws IllegalArgumentException for an unparsable string, and that
        // exception leaves styled. validateColor accepts exactly the strings this call accepts.
        customization.textColor?.let {
            string.setSpan(
                ForegroundColorSpan(Color.parseColor(it)),
                0,
                string.length,
                0
            )
        }

        // Zero or negative sizes are skipped. The sp value is converted to pixels using the
        // display metrics and then truncated; for example, 15 sp with a scale of 1.5 gives 22 px.
        customization.textFontSize.takeIf { it > 0 }?.let {
            string.setSpan(
                AbsoluteSizeSpan(
                    TypedValue
                        .applyDimension(
                            TypedValue.COMPLEX_UNIT_SP,
                            it.toFloat(),
                            context.resources.displayMetrics)
                        .toInt()
                ),
                0,
                string.length,
                0
            )
        }

        customization.textFontName?.let {
            string.setSpan(
                TypefaceSpan(
                    it
                ),
                0,
                string.length,
                0
            )
        }
        return string
    }

    // Returns the color string unchanged if it can be parsed as a color.
    @JvmStatic
    fun validateColor(s: String): String {
        // runCatching catches whatever parseColor throws; on success the result is the input
        // string itself.
        val x = kotlin.runCatching {
            Color.parseColor(s)
            s
        }
        // The failure becomes an InvalidInputException that names the string; the original
        // exception is not attached.
        if (x.isFailure) {
            throw InvalidInputException("Unable to parse color: $s")
        } else return x.getOrThrow()
    }
}
