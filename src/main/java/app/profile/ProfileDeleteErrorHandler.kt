/*
 * Maps a thrown cause through ApiErrorMapper and emits the resulting Result<Void> to the given
 * collector.
 */
package app.profile

import api.ApiErrorMapper
import kotlinx.coroutines.flow.FlowCollector

class ProfileDeleteErrorHandler {

    suspend fun handle(collector: FlowCollector<Result<Void>>, cause: Throwable) {
        collector.emit(ApiErrorMapper<Void>().fromException(cause))
    }
}
