/*
 * Writes false into the shared MutableState whenever this callback runs.
 */
package app.ui.composables

import androidx.compose.runtime.MutableState

class FlagResetAction(
    private val visible: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        visible.value = false
    }
}
