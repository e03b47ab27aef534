/*
 * A callable effect that paints both the status bar and the navigation bar in the same given
 * color. With a null window, invoking it does nothing.
 */
package theme

import android.view.Window
import android.view.View
import P1.c0_2
import graphics.effects.B_2
import x0.D_2

class StatusBarColorEffect(
    val window: Window?,
    val view: View,
    val color: B_2
) : () -> Unit {
    override fun invoke() {
        if (window != null) {
            val systemBarsStyle = c0_2(window, view)

            // set the status bar and navigation bar background colors
            window.statusBarColor = D_2.j(color)
            window.navigationBarColor = D_2.j(color)
            val impl = systemBarsStyle.a
            impl.c(true)
            impl.b(true)
        }
    }
}
