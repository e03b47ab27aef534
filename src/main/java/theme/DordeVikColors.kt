package theme

import graphics.effects.B_2

/**
 * As a data class, two palettes are equal only when all nineteen colors match, and copy() can
 * replace single entries.
 */
internal data class DordeVikColors(
    val backgroundSurface: B_2,
    val backgroundContainer: B_2,
    val backgroundBackdrop: B_2,
    val borderDefault: B_2,
    val borderFocus: B_2,
    val borderInvalid: B_2,
    val textPrimary: B_2,
    val textSecondary: B_2,
    val textDisabled: B_2,
    val textWhite: B_2,
    val textBrand: B_2,
    val textInfo: B_2,
    val textSuccess: B_2,
    val textAttention: B_2,
    val textCritical: B_2,
    val iconBrand: B_2,
    val iconInfo: B_2,
    val iconSuccess: B_2,
    val iconAttention: B_2,
)
