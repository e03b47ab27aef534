/*
 * Feeds destination load results into ExploreViewModel. run collects the flow, and for each Result
 * it launches a coroutine in viewModelScope. That coroutine applies the destinations on success or
 * passes the error to GetDatasSuspendLambda on failure.
 */
package app.explore.ui

import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.DestinationsResponse
import com.ralvaren.ralvaren.app.feature.explore.ui.ExploreViewModel
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import api.DataError
import analytics.AnalyticsLogger

class ExploreDataLoadCoroutine(
    private val flow: Flow<Result<DestinationsResponse>>,
    private val viewModel: ExploreViewModel
) {
    suspend fun run() {
        // run returns only when the flow completes; it does not wait for the launched handlers,
        // which live in viewModelScope.
        flow.collect { result ->
            result.fold(
                onSuccess = { destinationsResponse ->
                    viewModel.viewModelScope.launch {
                        viewModel.applyDestinations(destinationsResponse)
                    }
                },
                onFailure = { exception ->
                    if (exception is DataError) {
                        val error = AnalyticsLogger.getErrorMessage(exception)
                        viewModel.viewModelScope.launch {
                            GetDatasSuspendLambda(viewModel, error)()
                        }
                    } else {
                        viewModel.viewModelScope.launch {
                            GetDatasSuspendLambda(viewModel, exception)()
                        }
                    }
                }
            )
        }
    }
}
