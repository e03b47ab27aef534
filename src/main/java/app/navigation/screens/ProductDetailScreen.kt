package app.navigation.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import productdetail.ui.ProductDetailScreen as ProductDetailScreenContent

object ProductDetailScreen : ScreenDestination<ProductDetailScreen.NavArgs> {
    override val screenName = "product_detail_screen"

    /**
     * The query-style placeholder is paired with a nullable argument, so a route without a SKU is
     * allowed.
     */
    override val route: String = screenName + "?productSku={productSku}"

    override val style: Qa.c_2.c_3 = Qa.c_2.c_3.a

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("productSku") {
                type = Ma.b_2.r
                nullable = true
                // Keep this null to match the NavArgs default and the nullable flag.
                defaultValue = null
            }
        )

    override val deepLinks: List<NavDeepLink> = emptyList()

    /**
     * This never throws: a null bundle or a missing key both yield a null productSku.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        // Reads the optional argument from the bundle, if there is one
        val productSku = (if (bundle != null) Ma.b_2.r.a("productSku", bundle) else null) as String?
        return NavArgs(productSku)
    }

    @Composable
    override fun Pa.c_2<NavArgs>.Content() {
        val args = b()
        ProductDetailScreenContent(
            productSku = args.productSku,
            navController = d()
        )
    }

    data class NavArgs(val productSku: String? = null)

    fun createRoute(productSku: String?): Qa.p_2 {
        /**
         * productSku may be null here; what follows the key then depends on Ma.b_2.h.
         */
        val encodedProductSku = Ma.b_2.h("productSku", productSku)
        return ve.J_2.c(screenName + "?productSku=" + encodedProductSku)
    }
}
