/*
 * Collects a product flow and turns each Result into view-model work: success applies the products
 * through applyProductsAndCache, and failure goes to GetProductsErrorHandler, which clears loading
 * and sends an error effect. Each branch launches its own coroutine in viewModelScope rather than
 * running inline.
 */
package app.explore.ui

import androidx.lifecycle.viewModelScope
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductResponse
import com.ralvaren.ralvaren.app.feature.explore.ui.ExploreViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import api.DataError
import analytics.AnalyticsLogger

internal class GetProductsAsyncLambda(private val flow: Flow<Result<List<ProductResponse>>>, private val viewModel: ExploreViewModel) : suspend () -> Unit {
    /**
     * Coleta o flow e processa cada resultado
     * */
    override suspend fun invoke() {
        // Suspends until the flow completes, and each emitted Result goes to the collector's emit.
        flow.collect(collector = GetProductsCollector(viewModel))
    }

    /**
     * Sucesso aplica os destinos recebidos; erro envia o efeito de erro
     * */
    private class GetProductsCollector(private val processResult: ExploreViewModel) : FlowCollector<Result<List<ProductResponse>>> {
        override suspend fun emit(value: Result<List<ProductResponse>>) {
            val error = value.exceptionOrNull()
            if (error == null) {
                // getOrThrow cannot throw here because exceptionOrNull returned null.
                val destinations = value.getOrThrow()
                // launch does not wait, so emit returns before the products are applied.
                processResult.viewModelScope.launch {
                    processResult.applyProductsAndCache(destinations)
                }
            } else {
                // A DataError is converted with getErrorMessage first; any other Throwable is passed
                // on unchanged.
                if (error is DataError) {
                    val exceptionToException = AnalyticsLogger.getErrorMessage(error)
                    val error = exceptionToException
                    processResult.viewModelScope.launch {
                        GetProductsErrorHandler(processResult, error).invoke()
                    }
                } else {
                    // A raw Throwable is never a String, so this branch always ends in
                    // UnknownError with the fixed message.
                    val error2 = error
                    processResult.viewModelScope.launch {
                        GetProductsErrorHandler(processResult, error2).invoke()
                    }
                }
            }
        }
    }
}
