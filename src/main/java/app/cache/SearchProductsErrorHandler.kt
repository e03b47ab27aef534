/*
 * Emits into the given collector the search Result that ApiErrorMapper builds from a throwable,
 * turning a failure into a value.
 */
package app.cache

import api.ApiErrorMapper
import com.ralvaren.ralvaren.app.feature.explore.domain.model.search.SearchProductsResponseItem
import kotlinx.coroutines.flow.FlowCollector

class SearchProductsErrorHandler {
    suspend fun invoke(collector: FlowCollector<Result<SearchProductsResponseItem>>, throwable: Throwable) {
        collector.emit(ApiErrorMapper<SearchProductsResponseItem>().fromException(throwable))
    }
}
