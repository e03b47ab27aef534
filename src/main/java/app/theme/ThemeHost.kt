package app.theme

import android.app.Activity
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import c0.b1_2
import c0.j0_2
import c0.k0_2
import c0.k3_2
import c0.l0_2
import c0.y0_2
import e0.L_2
import P1.c0_2
import graphics.effects.B_2
import graphics.effects.D_2

/**
 * This is built once as a top-level value and shared by every call that does not use dynamic
 * colors. Only the first, sixth and tenth slots get named colors; all other color slots are passed
 * as 0L.
 */
val colorScheme: k0_2 = run {
    // the dark scheme is built but its result is not used
    l0_2.c(ThemeColors.darkPrimary, ThemeColors.darkSecondary, ThemeColors.darkTertiary)
    l0_2.f(
        B_2.g,
        0L,
        0L,
        0L,
        0L,
        ThemeColors.lightSecondary,
        0L,
        0L,
        0L,
        ThemeColors.lightTertiary,
        0L,
        0L,
        0L,
        0L,
        0L,
        0L,
        0L,
        0L,
        0L,
        0L,
        0L,
        0L,
        0L,
        0L,
        0L,
        0L,
        0L,
        0L,
        0L,
        0L,
        0L,
        0L,
        -546,
        15
    )
}

/**
 * This picks a color scheme, tints the status bar of the hosting Activity, and then renders
 * content under that scheme with ThemeTypography.typography.
 */
@Composable
fun DynamicColorTheme(
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    // Dynamic colors are used only when the caller opts in and the device runs API 31 or later,
    // where the android.R.color.system_* resources first exist. Otherwise the static colorScheme
    // is used, so the default call always gets the static colors.
    val colorSchemeParam = if (dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // One context is read from the composition here, and every system color lookup in both API
        // branches below goes through it.
        val context = AndroidCompositionLocals_androidKt.b_4.current

        // The role-named resources such as system_primary_light and system_surface_container_light
        // exist only from API 34. On API 31 to 33 the branch below builds the scheme from the
        // numbered tonal resources instead.
        if (Build.VERSION.SDK_INT >= 34) {
            // Every argument is positional, so adding, dropping or swapping one shifts every later
            // color into a different slot.
            l0_2.f(
                j0_2.a.a(context, android.R.color.system_primary_light),
                j0_2.a.a(context, android.R.color.system_on_primary_light),
                j0_2.a.a(
                    context,
                    android.R.color.system_primary_container_light
                ),
                j0_2.a.a(
                    context,
                    android.R.color.system_on_primary_container_light
                ),
                j0_2.a.a(context, android.R.color.system_primary_dark),
                j0_2.a.a(context, android.R.color.system_secondary_light),
                j0_2.a.a(context, android.R.color.system_on_secondary_light),
                j0_2.a.a(
                    context,
                    android.R.color.system_secondary_container_light
                ),
                j0_2.a.a(
                    context,
                    android.R.color.system_on_secondary_container_light
                ),
                j0_2.a.a(context, android.R.color.system_tertiary_light),
                j0_2.a.a(context, android.R.color.system_on_tertiary_light),
                j0_2.a.a(
                    context,
                    android.R.color.system_tertiary_container_light
                ),
                j0_2.a.a(
                    context,
                    android.R.color.system_on_tertiary_container_light
                ),
                j0_2.a.a(context, android.R.color.system_background_light),
                j0_2.a.a(context, android.R.color.system_on_background_light),
                j0_2.a.a(context, android.R.color.system_surface_light),
                j0_2.a.a(context, android.R.color.system_on_surface_light),
                j0_2.a.a(
                    context,
                    android.R.color.system_surface_variant_light
                ),
                j0_2.a.a(
                    context,
                    android.R.color.system_on_surface_variant_light
                ),
                j0_2.a.a(context, android.R.color.system_primary_light),
                j0_2.a.a(context, android.R.color.system_surface_dark),
                j0_2.a.a(context, android.R.color.system_on_surface_dark),
                j0_2.a.a(context, android.R.color.system_outline_light),
                j0_2.a.a(context, android.R.color.system_outline_variant_light),
                0L,
                j0_2.a.a(context, android.R.color.system_surface_bright_light),
                j0_2.a.a(
                    context,
                    android.R.color.system_surface_container_light
                ),
                j0_2.a.a(
                    context,
                    android.R.color.system_surface_container_high_light
                ),
                j0_2.a.a(
                    context,
                    android.R.color.system_surface_container_highest_light
                ),
                j0_2.a.a(
                    context,
                    android.R.color.system_surface_container_low_light
                ),
                j0_2.a.a(
                    context,
                    android.R.color.system_surface_container_lowest_light
                ),
                j0_2.a.a(context, android.R.color.system_surface_dim_light),
                331350016,
                0
            )
        } else {
            // Arguments are positional: neutral1, then neutral2, then accent1, accent2 and
            // accent3, each from 0 to 1000. In both neutral groups, y0_2.a entries derived from
            // the 600 step sit between the fixed steps. Reordering them changes which palette
            // fields the let block reads.
            k3_2(
                j0_2.a.a(context, android.R.color.system_neutral1_0),
                j0_2.a.a(context, android.R.color.system_neutral1_10),
                y0_2.a(98.0f, j0_2.a.a(context, android.R.color.system_neutral1_600)),
                y0_2.a(96.0f, j0_2.a.a(context, android.R.color.system_neutral1_600)),
                j0_2.a.a(context, android.R.color.system_neutral1_50),
                y0_2.a(94.0f, j0_2.a.a(context, android.R.color.system_neutral1_600)),
                y0_2.a(92.0f, j0_2.a.a(context, android.R.color.system_neutral1_600)),
                j0_2.a.a(context, android.R.color.system_neutral1_100),
                y0_2.a(87.0f, j0_2.a.a(context, android.R.color.system_neutral1_600)),
                j0_2.a.a(context, android.R.color.system_neutral1_200),
                j0_2.a.a(context, android.R.color.system_neutral1_300),
                j0_2.a.a(context, android.R.color.system_neutral1_400),
                j0_2.a.a(context, android.R.color.system_neutral1_500),
                j0_2.a.a(context, android.R.color.system_neutral1_600),
                j0_2.a.a(context, android.R.color.system_neutral1_700),
                y0_2.a(24.0f, j0_2.a.a(context, android.R.color.system_neutral1_600)),
                y0_2.a(22.0f, j0_2.a.a(context, android.R.color.system_neutral1_600)),
                j0_2.a.a(context, android.R.color.system_neutral1_800),
                y0_2.a(17.0f, j0_2.a.a(context, android.R.color.system_neutral1_600)),
                y0_2.a(12.0f, j0_2.a.a(context, android.R.color.system_neutral1_600)),
                j0_2.a.a(context, android.R.color.system_neutral1_900),
                y0_2.a(6.0f, j0_2.a.a(context, android.R.color.system_neutral1_600)),
                y0_2.a(4.0f, j0_2.a.a(context, android.R.color.system_neutral1_600)),
                j0_2.a.a(context, android.R.color.system_neutral1_1000),
                j0_2.a.a(context, android.R.color.system_neutral2_0),
                j0_2.a.a(context, android.R.color.system_neutral2_10),
                y0_2.a(98.0f, j0_2.a.a(context, android.R.color.system_neutral2_600)),
                y0_2.a(96.0f, j0_2.a.a(context, android.R.color.system_neutral2_600)),
                j0_2.a.a(context, android.R.color.system_neutral2_50),
                y0_2.a(94.0f, j0_2.a.a(context, android.R.color.system_neutral2_600)),
                y0_2.a(92.0f, j0_2.a.a(context, android.R.color.system_neutral2_600)),
                j0_2.a.a(context, android.R.color.system_neutral2_100),
                y0_2.a(87.0f, j0_2.a.a(context, android.R.color.system_neutral2_600)),
                j0_2.a.a(context, android.R.color.system_neutral2_200),
                j0_2.a.a(context, android.R.color.system_neutral2_300),
                j0_2.a.a(context, android.R.color.system_neutral2_400),
                j0_2.a.a(context, android.R.color.system_neutral2_500),
                j0_2.a.a(context, android.R.color.system_neutral2_600),
                j0_2.a.a(context, android.R.color.system_neutral2_700),
                y0_2.a(24.0f, j0_2.a.a(context, android.R.color.system_neutral2_600)),
                y0_2.a(22.0f, j0_2.a.a(context, android.R.color.system_neutral2_600)),
                j0_2.a.a(context, android.R.color.system_neutral2_800),
                y0_2.a(17.0f, j0_2.a.a(context, android.R.color.system_neutral2_600)),
                y0_2.a(12.0f, j0_2.a.a(context, android.R.color.system_neutral2_600)),
                j0_2.a.a(context, android.R.color.system_neutral2_900),
                y0_2.a(6.0f, j0_2.a.a(context, android.R.color.system_neutral2_600)),
                y0_2.a(4.0f, j0_2.a.a(context, android.R.color.system_neutral2_600)),
                j0_2.a.a(context, android.R.color.system_neutral2_1000),
                j0_2.a.a(context, android.R.color.system_accent1_0),
                j0_2.a.a(context, android.R.color.system_accent1_10),
                j0_2.a.a(context, android.R.color.system_accent1_50),
                j0_2.a.a(context, android.R.color.system_accent1_100),
                j0_2.a.a(context, android.R.color.system_accent1_200),
                j0_2.a.a(context, android.R.color.system_accent1_300),
                j0_2.a.a(context, android.R.color.system_accent1_400),
                j0_2.a.a(context, android.R.color.system_accent1_500),
                j0_2.a.a(context, android.R.color.system_accent1_600),
                j0_2.a.a(context, android.R.color.system_accent1_700),
                j0_2.a.a(context, android.R.color.system_accent1_800),
                j0_2.a.a(context, android.R.color.system_accent1_900),
                j0_2.a.a(context, android.R.color.system_accent1_1000),
                j0_2.a.a(context, android.R.color.system_accent2_0),
                j0_2.a.a(context, android.R.color.system_accent2_10),
                j0_2.a.a(context, android.R.color.system_accent2_50),
                j0_2.a.a(context, android.R.color.system_accent2_100),
                j0_2.a.a(context, android.R.color.system_accent2_200),
                j0_2.a.a(context, android.R.color.system_accent2_300),
                j0_2.a.a(context, android.R.color.system_accent2_400),
                j0_2.a.a(context, android.R.color.system_accent2_500),
                j0_2.a.a(context, android.R.color.system_accent2_600),
                j0_2.a.a(context, android.R.color.system_accent2_700),
                j0_2.a.a(context, android.R.color.system_accent2_800),
                j0_2.a.a(context, android.R.color.system_accent2_900),
                j0_2.a.a(context, android.R.color.system_accent2_1000),
                j0_2.a.a(context, android.R.color.system_accent3_0),
                j0_2.a.a(context, android.R.color.system_accent3_10),
                j0_2.a.a(context, android.R.color.system_accent3_50),
                j0_2.a.a(context, android.R.color.system_accent3_100),
                j0_2.a.a(context, android.R.color.system_accent3_200),
                j0_2.a.a(context, android.R.color.system_accent3_300),
                j0_2.a.a(context, android.R.color.system_accent3_400),
                j0_2.a.a(context, android.R.color.system_accent3_500),
                j0_2.a.a(context, android.R.color.system_accent3_600),
                j0_2.a.a(context, android.R.color.system_accent3_700),
                j0_2.a.a(context, android.R.color.system_accent3_800),
                j0_2.a.a(context, android.R.color.system_accent3_900),
                j0_2.a.a(context, android.R.color.system_accent3_1000)
            ).let { palette ->
                l0_2.f(
                    palette.r,
                    palette.o,
                    palette.p,
                    palette.s,
                    palette.q,
                    palette.v,
                    palette.t,
                    palette.u,
                    palette.w,
                    palette.z,
                    palette.x,
                    palette.y,
                    palette.A,
                    palette.b,
                    palette.m,
                    palette.b,
                    palette.m,
                    palette.g,
                    palette.k,
                    palette.r,
                    palette.l,
                    palette.d,
                    palette.j,
                    palette.i,
                    palette.n,
                    palette.b,
                    palette.e,
                    palette.f,
                    palette.g,
                    palette.c,
                    palette.a,
                    palette.h,
                    62914560,
                    0
                )
            }
        }
    } else {
        // The static scheme is used when dynamic colors are off or the device is below API 31.
        colorScheme
    }
    val view = AndroidCompositionLocals_androidKt.f_3.current
    // Layout previews run with isInEditMode set to true, and there the window access below is
    // skipped.
    if (!view.isInEditMode) {
        L_2.g {
            // This requires the view's context to be the Activity itself, because the cast throws
            // ClassCastException for any other context.
            val window = (view.context as Activity).window
            // Window.statusBarColor takes an ARGB Int, so the scheme's a value goes through D_2.j
            // first. The bar follows whichever scheme was picked, dynamic or static.
            window.statusBarColor = D_2.j(colorSchemeParam.a)
            c0_2(window, view).a.c(true)
        }
    }

    // Only colorSchemeParam reaches b1_2.a, so the dark scheme built in colorScheme never takes
    // part here.
    b1_2.a(colorSchemeParam, typography = ThemeTypography.typography, content = content)
}
