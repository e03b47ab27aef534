package domain

import app.profile.ConfigModel
import com.ralvaren.ralvaren.app.feature.purchases.domain.model.PurchasesResponse
import kotlinx.coroutines.flow.Flow

/** The app settings and the signed-in user's purchases. */
interface ToursRepository {
    fun getAppConfig(): ConfigModel
    fun getPurchases(): Flow<Result<List<PurchasesResponse>>>
}
