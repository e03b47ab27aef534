/*
 * Pop-up-to options that also pop the target destination itself.
 */
package myprofile.ui

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive {
    val instance: PopUpToBuilder.() -> Unit = {
        inclusive = true
    }
}
