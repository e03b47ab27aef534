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
        val coroutineBlock: suspend CoroutineScope.() -> Unit = { model.sessionManager.setRatePending(true) }
        // launch does not wait for the block, so the state may be cleared before
        // the pending flag is written.
        scope.launch(block = coroutineBlock)
        state.value = null
    }
}
