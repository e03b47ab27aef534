/*
 * Opens the product detail screen for a clicked product. The route is built from the response's
 * sku and handed to the navigator.
 */
package app.explore.ui

import app.navigation.di.AppNavigator
import app.navigation.screens.ProductDetailScreen
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductResponse

class ProductClickHandler2(
    private val navigator: AppNavigator
) : (ProductResponse) -> Unit {
    override fun invoke(response: ProductResponse) {
        val route = ProductDetailScreen.createRoute(response.sku)
        navigator.navigate(route)
    }
}
