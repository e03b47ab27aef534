package spans

import android.graphics.Paint
import android.text.Layout

/** Measures of an ellipsized line, for EllipsisMarginSpan. */
internal object EllipsisMeasurer {
    /** Where the line's text starts. */
    fun startOffset(layout: Layout, line: Int, paint: Paint): Float = layout.getLineLeft(line)

    /** The width of the ellipsis that stands for the line's cut text, in the line's paint. */
    fun ellipsisWidth(layout: Layout, line: Int, paint: Paint): Float = paint.measureText("\u2026")
}
