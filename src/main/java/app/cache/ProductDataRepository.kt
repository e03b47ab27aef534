/*
 * Implements ProductRepository by wrapping each backend query in a cold flow. A per-query flow
 * object does the request and emits into the collector. A matching error handler, attached with
 * catch, turns exceptions thrown while that block runs into an emission instead of a crash at the
 * collector. Nothing runs until a caller collects the returned flow.
 */
package app.cache

import api.ApiService
import app.session.UserSessionStore
import explore.state.ProductRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Products over the backend: list, search, details and availability, each failure emitted as a failed result.
 */
class ProductDataRepository(
    val apiService: ApiService,
    val sessionManager: UserSessionStore
) : ProductRepository {
    /**
     * Each flow object receives the repository itself, so it can reach the public apiService and
     * sessionManager.
     */
    override fun getProducts(featured: Boolean?, userLon: Double?, userLat: Double?, destinations: String?, interests: String?, category: String?) =
        flow { ProductsFlow(this@ProductDataRepository, featured, userLon, userLat, destinations, interests, category).invoke(this) }
            .catch { ProductsErrorHandler().invoke(this, it) }

    override fun search(text: String?, perPage: String?, page: String?) =
        flow { SearchProductsFlow(this@ProductDataRepository, text, perPage, page).invoke(this) }
            .catch { SearchProductsErrorHandler().invoke(this, it) }

    override fun getProductDetails(sku: String, reload: Boolean?) =
        flow { ProductDetailsFlow(this@ProductDataRepository, sku, reload).invoke(this) }
            .catch { ProductDetailsErrorHandler().invoke(this, it) }

    override fun getProductAvailability(sku: String, fromDate: String?, toDate: String?) =
        flow { ProductAvailabilityFlow(this@ProductDataRepository, sku, fromDate, toDate).invoke(this) }
            .catch { ProductAvailabilityErrorHandler().invoke(this, it) }
}
