/*
 * Click handler that forwards to onClick only while flagState is false, then sets the flag and
 * clears it 500 ms later in scope, dropping intervening clicks.
 */
package app.booking.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class PurchaseClickGuard(
    private val onClick: () -> Unit,
    private val scope: CoroutineScope,
    private val flagState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (flagState.value.not()) {
            flagState.value = true
            onClick()

            scope.launch {
                delay(500L)
                flagState.value = false
            }
        }
    }
}
