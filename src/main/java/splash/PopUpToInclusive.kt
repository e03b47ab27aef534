/*
 * Pop-up option that also removes the target destination itself from the back stack.
 */
package splash

import androidx.navigation.PopUpToBuilder

val PopUpToInclusive: PopUpToBuilder.() -> Unit = { this.inclusive = true }
