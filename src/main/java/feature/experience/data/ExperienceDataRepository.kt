/*
 * Loads tours and route geometry from the experience API as cold flows of Result, turning any
 * exception into an emitted error result instead of a thrown one. Tour loading is split between
 * emitTour and handleGetTourError, and apiService is internal so the download status flow can
 * reach it.
 */
package feature.experience.data

import android.content.SharedPreferences
import api.ExperienceApiService
import app.experience.domain.ExperienceRepository
import com.zaldelix.feature.experience.domain.DownloadStatusResponse
import com.zaldelix.feature.experience.domain.model.Point
import com.zaldelix.feature.experience.domain.model.Tour
import com.zaldelix.feature.map.domain.DirectionsResponse
import api.ApiErrorMapper
import app.download.mapOrFallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import provider.ContextProvider

class ExperienceDataRepositoryImpl(
    internal val apiService: ExperienceApiService
) : ExperienceRepository {

    /**
     * Created on first access; it throws if ContextProvider yields no SharedPreferences.
     */
    val preferences: SharedPreferences by lazy {
        ContextProvider.getContext().getSharedPreferences(
            "experience_prefs", 
            android.content.Context.MODE_PRIVATE
        ) ?: throw IllegalStateException("Context not available to obtain SharedPreferences")
    }

    fun getTour(tourId: Int, langId: Int): Flow<Result<Tour>> =
        flow { emitTour(apiService, tourId, langId) }.catch { handleGetTourError(it) }

    /** The route line through one batch of points. */
    fun getRouteChunk(points: List<Point>, tourId: Int): Flow<Result<DirectionsResponse.Geometry?>> =
        flow {
            // Maps the answer to the first route's geometry, so a null or empty routes list
            // becomes a null geometry rather than an error.
            emit(apiService.getRouteChunk(tourId, points).mapOrFallback({ it.routes?.firstOrNull()?.geometry }, ApiErrorMapper()))
        }.catch { emit(ApiErrorMapper<DirectionsResponse.Geometry?>().fromException(it)) }
}
