package productdetail.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import material.BottomSheetState

internal class OnClickLaunchAction(
    private val coroutineScope: CoroutineScope,
    private val visibleState: MutableState<Boolean>,
    private val bottomSheetState: BottomSheetState
) : Function0<Unit> {
    /**
     * visibleState becomes true before hiding begins. hide() runs in a coroutine launched on
     * coroutineScope, so invoke returns before the sheet has finished hiding.
     */
    override fun invoke() {
        visibleState.value = true
        coroutineScope.launch {
            bottomSheetState.sheetState.hide()
        }
    }
}
