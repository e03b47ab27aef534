package theme

import W.M_2
import androidx.compose.runtime.Composable

/**
 * Applies Financial Connections theme to composable
 */
@Composable
internal fun ThemedContent(content: @Composable () -> Unit) {
    val baseColors = nd.i_2.b
    // copy the base colors with the brand icon color as their primary color and a corner radius of 9
    nd.j_2.a(
        nd.e_2.a(
            baseColors, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            M_2.a(baseColors.i, DordeVikTheme.colors.iconBrand, 8190),
            255
        ),
        nd.g_2.a(nd.i_2.d, 9.0F, 0.0F, 6),
        nd.i_2.e,
    ) {
        // The content runs inside the themed scope, so it picks up these colors, shapes and the
        // third value.
        content()
    }
}
