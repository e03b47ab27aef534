/*
 * Describes the navigation destination for the category detail screen, which carries one
 * ExploreNavigationModel in the path under the key "category". invoke serializes the model with
 * exploreNavType into the segment that fills "{category}". The arguments list registers that key
 * with the same type so the host can decode it. argsFrom pulls the decoded model out of the
 * bundle, and Content hands it to app.tours2.CategoryDetailScreen with a navigator built from the
 * current controller and back stack entry.
 */
package app.navigation.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.navigation.di.NavigationDestinationAdapter
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import app.tours2.ExploreNavigationModel
import navargs.exploreNavType

object CategoryDetailScreen : ScreenDestination<CategoryDetailScreen.NavArgs> {
    override val baseRoute = "category_detail_screen"
    override val route: String = baseRoute + "/{category}"

    data class NavArgs(
        val category: ExploreNavigationModel
    )

    override val deepLinks: List<NavDeepLink> = emptyList()

    object CategoryArgSpec : (NavArgumentBuilder) -> Unit {
        override fun invoke(navArgument: NavArgumentBuilder) {
            navArgument.type = exploreNavType
        }
    }
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("category", CategoryArgSpec),
    )

    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * A null bundle and a missing "category" value both end in the same RuntimeException, because
     * the argument is mandatory and has no default.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        val category = 
            bundle?.let {
                exploreNavType.get(it, "category")
            } ?: throw RuntimeException("'category' argument is mandatory, but was not present!")
        
        return NavArgs(
            category = category,
        )
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val args = navArgs
app.tours2.CategoryDetailScreen(
            category = args.category,
            navigator = NavigationDestinationAdapter(navController, navBackStackEntry),
        )
    }

    override fun invoke(navArgs: NavArgs) = invoke(navArgs.category)

    /**
     * ExploreDetailScreen builds its route with the same exploreNavType, so a model serialized for
     * one screen has the same text form in the other, only under a different route name.
     */
    operator fun invoke(category: ExploreNavigationModel): Direction {
        return Direction(baseRoute + "/${exploreNavType.serializeValue(category)}")
    }
}
