/*
 * Hides whatever visibleState controls by setting it to false each time it is invoked.
 */
package app.map.viewmodel

import androidx.compose.runtime.MutableState

internal class ClearVisibleAction(private val visibleState: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        visibleState.value = false
    }
}
