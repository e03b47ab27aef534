/*
 * Requests each route chunk in order from the helper's repository and saves each non-null result
 * to the route cache. It counts successes and calls onComplete once the count equals the number of
 * chunks. Each failure is logged and passed to onError.
 */
package app.download

import android.util.Log
import com.zaldelix.feature.experience.domain.model.Point
import com.zaldelix.feature.experience.domain.model.Tour
import kotlinx.coroutines.CoroutineScope

private const val TAG = "MapDownloadHelper"

/**
 * Downloads every route chunk of the tour, saves each one and reports
 * completion once all chunks have been handled successfully
 */
internal suspend fun CoroutineScope.prefetchRoute(
    chunks: List<List<Point>>,
    helper: MapDownloadHelper,
    tour: Tour,
    onComplete: () -> Unit,
    onError: (Throwable) -> Unit
) {
    // Counts successful emissions, including null ones; with 3 chunks, onComplete runs after the
    // third success.
    var chunksSaved = 0

    for ((index, chunk) in chunks.withIndex()) {
        // collect suspends until this chunk's flow ends, so chunks are fetched one after another.
        // The repository must be set before this runs.
        helper.repository!!.getRouteChunk(
            chunk, tour.id
        )
            .collect { result ->
                result.onSuccess { doc ->
                    doc?.let {
                        helper.routeCache.saveChunk(
                            doc, tour.id, index, chunks.size
                        )
                    }
                    chunksSaved++
                    if (chunksSaved == chunks.size) {
                        Log.i(TAG, "All route chunks saved")
                        onComplete()
                    }
                }.onFailure { error ->
                    Log.e(TAG, "Route chunk #$index failed: ${error.message}")
                    // The loop goes on after a failure, so the remaining chunks are still
                    // requested.
                    onError(error)
                }
            }
    }
}
