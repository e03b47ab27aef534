package app.explore.ui

import app.core.ui.ToastData
import com.ralvaren.ralvaren.app.feature.explore.ui.ExploreViewModel
import explore.state.ExploreEffect

/**
 * Desliga o loading e o loading da busca e envia o efeito de erro para a UI
 * */
internal class GetSearchProductsErrorHandler(private val viewModel: ExploreViewModel, private val result: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        // Both flags are cleared in one state update, so neither indicator stays on after a failed
        // search.
        viewModel.setState {
            copy(loading = false, searchLoading = false)
        }
        val error = result
        // Only a String is used as toast text; otherwise the generic message is sent.
        if (error is String) {
            viewModel.sendUiEffect(ExploreEffect.Error(ToastData(description = error)))
        } else {
            viewModel.sendUiEffect(
                ExploreEffect.UnknownError(
                    ToastData(description = "An unknown error occurred. Please try again.")
                )
            )
        }
    }

}
