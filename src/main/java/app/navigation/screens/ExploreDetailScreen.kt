/*
 * Describes the navigation destination for the explore detail screen, carrying one
 * ExploreNavigationModel as a path segment named "destination". Routes are built in buildRoute,
 * and both invoke overloads go through it. The arguments list and argsFrom use the same
 * exploreNavType, so the host can decode the segment back into the model. Content then passes that
 * model, together with a navigator wrapping navController and navBackStackEntry, to
 * app.tours2.ExploreDetailScreen.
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

object ExploreDetailScreen : ScreenDestination<ExploreDetailScreen.NavArgs> {
    override val baseRoute = "explore_detail_screen"
    override val route: String = baseRoute + "/{destination}"

    data class NavArgs(
        val destination: ExploreNavigationModel
    )

    override val deepLinks: List<NavDeepLink> = emptyList()

    object DestinationArgSpec : (NavArgumentBuilder) -> Unit {
        override fun invoke(navArgument: NavArgumentBuilder) {
            navArgument.type = exploreNavType
        }
    }
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("destination", DestinationArgSpec),
    )

    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * Both a null bundle and a bundle without a readable "destination" value reach the throw,
     * since this argument declares no default value to fall back on.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        val destination = 
            bundle?.let {
                exploreNavType.get(it, "destination")
            } ?: throw RuntimeException("'destination' argument is mandatory, but was not present!")
        
        return NavArgs(
            destination = destination,
        )
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val args = navArgs
app.tours2.ExploreDetailScreen(
            destination = args.destination,
            navigator = NavigationDestinationAdapter(navController, navBackStackEntry),
        )
    }

    /**
     * Routing the NavArgs form through buildRoute as well means a Direction built from NavArgs and
     * one built from a bare model are the same string.
     */
    override fun invoke(navArgs: NavArgs) = buildRoute(navArgs.destination)

    // Serializes the destination and appends it, encoded, to the base route.
    operator fun invoke(destination: ExploreNavigationModel) = buildRoute(destination)

    // Uses the same nav type that reads "destination" back; serializeValue encodes the text so it
    // stays within one path segment of the route and matches "{destination}".
    fun buildRoute(destination: ExploreNavigationModel): Direction {
        return Direction(baseRoute + "/${exploreNavType.serializeValue(destination)}")
    }
}
