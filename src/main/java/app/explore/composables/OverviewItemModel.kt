/*
 * Pairs an integer icon value with a text and its colour, visible only inside this module.
 */
package app.explore.composables

import androidx.compose.ui.graphics.Color

internal data class OverviewItemModel(
    val icon: Int,
    val text: String,
    val textColor: Color,
)
