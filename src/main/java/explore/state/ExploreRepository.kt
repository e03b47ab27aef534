/*
 * Fetches the destinations list as a Flow of Result.
 */
package explore.state

import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.DestinationsResponse
import kotlinx.coroutines.flow.Flow

interface ExploreRepository {
    fun getDestinations(): Flow<Result<DestinationsResponse>>
}
