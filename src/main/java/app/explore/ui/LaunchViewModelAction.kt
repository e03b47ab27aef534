package app.explore.ui

import androidx.compose.runtime.MutableState
import app.core.ui.ModalData
import com.ralvaren.ralvaren.app.feature.explore.ui.ExploreViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchViewModelAction(
    private val scope: CoroutineScope,
    private val model: ExploreViewModel,
    private val state: MutableState<ModalData?>
) : () -> Unit {
    override fun invoke() {
        val coroutineBlock = SetRateModalPending(model)
        // launch does not wait for the block, so the state may be cleared before
        // SetRateModalPending finishes.
        scope.launch(block = coroutineBlock)
        state.value = null
    }
}
