/*
 * Parses an HTML string into styled Spanned text in legacy mode.
 */
package bullet.ui

import android.text.Html
import android.text.Spanned

fun fromHtml(source: String): Spanned = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
