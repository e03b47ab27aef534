/*
 * Ends a failed product load: it clears loading before sending Error for a String result, or
 * UnknownError for anything else, including null.
 */
package app.explore.ui

import app.core.ui.ToastData
import com.ralvaren.ralvaren.app.feature.explore.ui.ExploreViewModel
import explore.state.ExploreEffect

/**
 * Desliga o loading e envia o efeito de erro para a UI
 * */
internal class GetProductsErrorHandler(private val viewModel: ExploreViewModel, private val result: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.setState { copy(loading = false) }
        val error = result
        // A Throwable passed straight from the collector never matches this check, so it always
        // gets the fixed message.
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
