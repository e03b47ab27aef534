package auth.login.navigation

import androidx.navigation.PopUpToBuilder

/**
 * Singleton lambda instance for `popUpTo(route) { inclusive = true }`.
 */
internal class PopUpToInclusive : (PopUpToBuilder) -> Unit {

    override fun invoke(popUpTo: PopUpToBuilder) {
        // Inclusive also removes the popUpTo route itself from the back stack.
        popUpTo.inclusive = true
    }

    companion object {
        val instance = PopUpToInclusive()
    }
}
