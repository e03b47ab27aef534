/*
 * A leading-margin span that reserves no margin width. When it draws the last line of a layout and
 * that line is ellipsized, it translates the canvas right. The shift is the ellipsis start offset
 * plus the ellipsis width, both measured by EllipsisMeasurer. Earlier lines and lines without an
 * ellipsis are left in place.
 */
package spans

import Z0.ExploreTitle
import Z0.NotificationPermissionHandler
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

class EllipsisMarginSpan : LeadingMarginSpan {

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) { if (layout == null) return
        if (paint == null) return

        // determine line of this paragraph’s start
        val line = layout.getLineForOffset(start)

        // only shift entire last visual line
        if (line != layout.lineCount - 1) return

        val handler: NotificationPermissionHandler = ExploreTitle.handler
        // A line with no ellipsized characters needs no shift.
        if (layout.getEllipsisCount(line) <= 0) return

        val startX = EllipsisMeasurer.startOffset(layout, line, paint)
        val shift  = startX + EllipsisMeasurer.ellipsisWidth(layout, line, paint)
        // A zero shift skips the translate entirely.
        if (shift == 0f) return

        // The canvas must be non-null at this point, because a null canvas throws here.
        canvas!!.translate(shift, 0f)
    }

    override fun getLeadingMargin(first: Boolean): Int = 0
}
