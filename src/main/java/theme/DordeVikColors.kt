/*
 * Holds the theme's color roles for backgrounds, borders, text and icons as one immutable value.
 * Being a data class, it supports equality checks and copy() for variants that change single
 * roles.
 */
package theme

import androidx.compose.ui.graphics.Color

internal data class DordeVikColors(
    val backgroundSurface: Color,
    val backgroundContainer: Color,
    val backgroundBackdrop: Color,
    val borderDefault: Color,
    val borderFocus: Color,
    val borderInvalid: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textDisabled: Color,
    val textWhite: Color,
    val textBrand: Color,
    val textInfo: Color,
    val textSuccess: Color,
    val textAttention: Color,
    val textCritical: Color,
    val iconBrand: Color,
    val iconInfo: Color,
    val iconSuccess: Color,
    val iconAttention: Color,
)
