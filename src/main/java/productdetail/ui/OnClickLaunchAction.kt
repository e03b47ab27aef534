/*
 * A click handler with no arguments: it sets the visible state to true at once, then hides the
 * bottom sheet in a coroutine, because hide() is a suspend function.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package productdetail.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.BottomSheetScaffoldState

internal class OnClickLaunchAction(
    private val coroutineScope: CoroutineScope,
    private val visibleState: MutableState<Boolean>,
    private val bottomSheetState: BottomSheetScaffoldState
) : Function0<Unit> {
    override fun invoke() {
        visibleState.value = true
        coroutineScope.launch {
            bottomSheetState.bottomSheetState.hide()
        }
    }
}
