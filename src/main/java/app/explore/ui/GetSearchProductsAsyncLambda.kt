/*
 * Mirrors product loading for search: each Result from the flow either passes its item to
 * applySearchResults or, on failure, goes to GetSearchProductsErrorHandler, which clears both
 * loading and searchLoading. All of this work is launched in viewModelScope and is not awaited.
 */
package app.explore.ui

import androidx.lifecycle.viewModelScope
import com.ralvaren.ralvaren.app.feature.explore.domain.model.search.SearchProductsResponseItem
import com.ralvaren.ralvaren.app.feature.explore.ui.ExploreViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import api.DataError
import analytics.AnalyticsLogger

class GetSearchProductsAsyncLambda(private val flow: Flow<Result<SearchProductsResponseItem>>, private val viewModel: ExploreViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        // Suspends until the flow completes, and the collector handles each emission in turn.
        flow.collect(collector = GetSearchProductsCollector(viewModel))
    }

    /**
     * Holds the view model only to launch work in its scope and call its update methods.
     */
    private class GetSearchProductsCollector(private val processResult: ExploreViewModel) : FlowCollector<Result<SearchProductsResponseItem>> {

        override suspend fun emit(value: Result<SearchProductsResponseItem>) {
            val error = value.exceptionOrNull()
            if (error == null) {
                // getOrThrow cannot throw here because the check above found no exception.
                val success = value.getOrThrow()
                processResult.viewModelScope.launch {
                    processResult.applySearchResults(success)
                }
            } else {
                // A DataError is converted with getErrorMessage first; any other Throwable reaches the
                // handler unchanged.
                if (error is DataError) {
                    val exceptionToException = AnalyticsLogger.getErrorMessage(error)
                    val error = exceptionToException
                    processResult.viewModelScope.launch {
                        GetSearchProductsErrorHandler(processResult, error).invoke()
                    }
                } else {
                    // A non-DataError Throwable is never a String, so the handler sends
                    // UnknownError with the fixed message.
                    val error2 = error
                    processResult.viewModelScope.launch {
                        GetSearchProductsErrorHandler(processResult, error2).invoke()
                    }
                }
            }
        }

    }
}
