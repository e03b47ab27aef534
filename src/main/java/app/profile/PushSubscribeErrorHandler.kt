/*
 * Maps a thrown cause through ApiErrorMapper and emits the resulting Result<Unit> to the given
 * collector.
 */
package app.profile

import api.ApiErrorMapper
import kotlinx.coroutines.flow.FlowCollector

class PushSubscribeErrorHandler {

    suspend fun handle(collector: FlowCollector<Result<Unit>>, cause: Throwable) {
        collector.emit(ApiErrorMapper<Unit>().fromException(cause))
    }
}
