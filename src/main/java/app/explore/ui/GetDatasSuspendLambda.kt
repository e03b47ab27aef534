/*
 * Ends a failed load by clearing the loading flag, then sends an error effect whose toast text
 * depends on whether the result is a String.
 */
package app.explore.ui

import app.core.ui.ToastData
import com.ralvaren.ralvaren.app.feature.explore.ui.ExploreViewModel
import explore.state.ExploreEffect

/**
 * Desliga o loading e envia o efeito de erro para a UI
 * */
internal class GetDatasSuspendLambda(private val viewModel: ExploreViewModel, private val result: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.setState { copy(loading = false) }
        val error = result
        // Only a String is shown as-is through Error; null or any other value gives UnknownError
        // with the fixed message.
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
