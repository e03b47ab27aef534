package app.navigation.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.navigation.DestinationScope
import app.navigation.DestinationStyle
import app.tours2.ExploreNavigationModel
import navargs.ExploreNavType

object CategoryDetailScreen : ScreenDestination<CategoryDetailScreen.NavArgs> {
    override val name: String = "category_detail_screen"
    /**
     * The "{category}" placeholder must match the argument name and the buildArgs key.
     */
    override val route: String = name + "/{category}"

    data class NavArgs(
        val category: ExploreNavigationModel
    )

    override val deepLinks: List<NavDeepLink> = emptyList()

    /**
     * Uses ExploreNavType, the same type ExploreDetailScreen uses, so both routes carry an
     * ExploreNavigationModel in the same serialized form.
     */
    object CategoryArgSpec : (NavArgumentBuilder) -> Unit {
        override fun invoke(navArgument: NavArgumentBuilder) {
            navArgument.type = ExploreNavType
        }
    }
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("category", CategoryArgSpec),
    )

    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * A null bundle or an absent "category" entry throws; there is no default.
     */
    override fun buildArgs(bundle: Bundle?): NavArgs {
        val category = 
            bundle?.let {
                ExploreNavType["category", it]
            } ?: throw RuntimeException("'category' argument is mandatory, but was not present!")
        
        return NavArgs(
            category = category,
        )
    }

    @Composable
    override fun Content(scope: DestinationScope<NavArgs>) {
        val args = scope.args as NavArgs
app.tours2.CategoryDetailScreen(
            category = args.category,
            navigator = scope.navigator,
        )
    }
}
