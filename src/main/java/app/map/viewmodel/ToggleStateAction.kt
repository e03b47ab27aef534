/*
 * Each call flips the expanded flag and then always sets the visible flag to false.
 */
package app.map.viewmodel

import androidx.compose.runtime.MutableState

class ToggleStateAction(
    private val expandedState: MutableState<Boolean>,
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expandedState.value = !expandedState.value
        visibleState.value = false
    }
}
