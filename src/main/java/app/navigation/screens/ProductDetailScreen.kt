/*
 * Defines the product detail destination, which has one optional productSku query argument that
 * may be null. invoke delegates to createRoute, whose string the graph matches against route.
 * argsFrom reads the value back without ever throwing, and Content passes it, null or not, to the
 * product detail UI.
 */
package app.navigation.screens

import app.navigation.di.NavigationDestinationAdapter
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import productdetail.ui.ProductDetailScreen as ProductDetailScreenContent

object ProductDetailScreen : ScreenDestination<ProductDetailScreen.NavArgs> {
    override val screenName = "product_detail_screen"

    override val route: String = screenName + "?productSku={productSku}"

    override val style: DestinationStyle = DestinationStyle.Default

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("productSku") {
                type = DestinationsStringNavType
                // With nullable set and a null default, a route that leaves productSku out still
                // matches and yields null.
                nullable = true
                defaultValue = null
            }
        )

    override val deepLinks: List<NavDeepLink> = emptyList()

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // Reads the optional argument from the bundle, if there is one
        val productSku = (if (bundle != null) DestinationsStringNavType.get(bundle, "productSku") else null) as String?
        return NavArgs(productSku)
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val args = navArgs
        ProductDetailScreenContent(
            productSku = args.productSku,
            navigator = NavigationDestinationAdapter(navController, navBackStackEntry)
        )
    }

    override fun invoke(navArgs: NavArgs) = createRoute(navArgs.productSku)

    data class NavArgs(val productSku: String? = null)

    fun createRoute(productSku: String?): Direction {
        /**
         * productSku may be null here; what follows the key then depends on serializeValue.
         */
        val encodedProductSku = DestinationsStringNavType.serializeValue("productSku", productSku)
        // For example, createRoute("ABC") gives product_detail_screen?productSku= followed by
        // serializeValue's form of ABC.
        return Direction(screenName + "?productSku=" + encodedProductSku)
    }
}
