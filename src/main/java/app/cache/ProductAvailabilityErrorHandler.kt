package app.cache

import api.ApiErrorMapper
import kotlinx.coroutines.flow.FlowCollector

class ProductAvailabilityErrorHandler {
    /**
     * Emits the throwable as a failed result instead of rethrowing it.
     */
    suspend fun invoke(collector: FlowCollector<Result<List<Any>>>, throwable: Throwable) {
        collector.emit(ApiErrorMapper<List<Any>>().fromException(throwable))
    }
}
