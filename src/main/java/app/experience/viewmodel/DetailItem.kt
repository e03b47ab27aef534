/*
 * Adds one lazy list item that renders HeaderItem, forwarding all four arguments unchanged,
 * including the detail value.
 */
package app.experience.viewmodel

import androidx.compose.foundation.lazy.LazyListScope
import app.experience.ui2.HeaderItem
import graphics.effects.N_2

fun LazyListScope.DetailItem(title: String, subtitle: String, label: String, detail: N_2) {
    item {
        HeaderItem(
            title = title,
            subtitle = subtitle,
            label = label,
            detail = detail
        )
    }
}
