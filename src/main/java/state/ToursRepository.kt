package state

import app.profile.ConfigModel
import com.ralvaren.ralvaren.app.feature.purchases.domain.model.PurchasesResponse
import kotlinx.coroutines.flow.Flow

interface ToursRepository {
    fun getAppConfig(): ConfigModel

    fun fetchPurchases(): Flow<Result<List<PurchasesResponse>>>
}
