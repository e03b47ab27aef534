/*
 * Receives each config result from a flow and hands it to the splash view model. A success
 * launches configSuccess, and a failure launches configResultCoroutine. Both are launched in
 * viewModelScope, so emit returns without waiting for either.
 */
package splash

import androidx.lifecycle.viewModelScope
import com.ralvaren.ralvaren.app.feature.splash.domain.ConfigResponseItem
import com.ralvaren.ralvaren.app.feature.splash.ui.SplashViewModel
import kotlinx.coroutines.flow.FlowCollector
import analytics.AnalyticsLogger
import api.DataError
import kotlinx.coroutines.launch

internal class ConfigCollector(
    private val viewModel: SplashViewModel
) : FlowCollector<Result<ConfigResponseItem>> {
    override suspend fun emit(value: Result<ConfigResponseItem>) {
        value.onSuccess {
            viewModel.viewModelScope.launch {
                configSuccess(it,viewModel)
            }
        }
        value.onFailure {
            // A DataError is mapped through AnalyticsLogger.getErrorMessage. Any other throwable
            // is passed on as is, and since it is not a String it ends up as the generic error
            // event.
            val result = when(it){
                is DataError -> AnalyticsLogger.getErrorMessage(it)
                else -> it
            }
            viewModel.viewModelScope.launch {
                viewModel.configResultCoroutine(result)
            }
        }
    }
}
