/*
 * Declares the Retrofit endpoints for one tour: fetching it, reporting its download status, and
 * asking for a route through a list of points. Each call suspends and returns the raw Response, so
 * callers must check the status and body themselves.
 */
package api

import com.zaldelix.feature.experience.domain.DownloadStatusResponse
import com.zaldelix.feature.experience.domain.model.Point
import com.zaldelix.feature.experience.domain.model.Tour
import com.zaldelix.feature.map.domain.DirectionsResponse
import domain.UpdateDownloadStatusRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The tour endpoints: one tour in one language, and the download status reports. */
interface ExperienceApiService {
    /**
     * The revision argument is sent as the lang_id query parameter, so it selects which language
     * of the tour comes back.
     */
    @GET(value = "/api/node/v2/tours/{tour_id}")
    suspend fun getTour(@Path("tour_id") tourId: Int, @Query("lang_id") revision: Int): Response<Tour>

    @POST(value = "/api/node/v2/tours/{tour_id}/download-status")
    suspend fun updateDownloadStatus(
        @Path("tour_id") tourId: Int,
        @Query("lang_id") revision: Int,
        @Body request: UpdateDownloadStatusRequest
    ): Response<DownloadStatusResponse>

    @POST(value = "/api/node/v2/tours/{tour_id}/route")
    suspend fun getRouteChunk(@Path("tour_id") tourId: Int, @Body points: List<Point>): Response<DirectionsResponse>
}
