package app.navigation.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.navigation.DestinationScope
import app.navigation.DestinationStyle
import app.navigation.NavRoute
import app.tours2.ExploreNavigationModel
import navargs.ExploreNavType
import routing.navRoute
import url.encoding.encode

object ExploreDetailScreen : ScreenDestination<ExploreDetailScreen.NavArgs> {
    override val name: String = "explore_detail_screen"
    /**
     * Required path argument: a route without the encoded destination does not match this pattern.
     */
    override val route: String = name + "/{destination}"

    data class NavArgs(
        val destination: ExploreNavigationModel
    )

    override val deepLinks: List<NavDeepLink> = emptyList()

    object DestinationArgSpec : (NavArgumentBuilder) -> Unit {
        override fun invoke(navArgument: NavArgumentBuilder) {
            navArgument.type = ExploreNavType
        }
    }
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("destination", DestinationArgSpec),
    )

    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * A null bundle or an absent "destination" entry throws.
     */
    override fun buildArgs(bundle: Bundle?): NavArgs {
        val destination = 
            bundle?.let {
                ExploreNavType["destination", it]
            } ?: throw RuntimeException("'destination' argument is mandatory, but was not present!")
        
        return NavArgs(
            destination = destination,
        )
    }

    @Composable
    override fun Content(scope: DestinationScope<NavArgs>) {
        val args = scope.args as NavArgs
app.tours2.ExploreDetailScreen(
            destination = args.destination,
            navigator = scope.navigator,
        )
    }

    // Serializes the destination and appends it, encoded, to the base route.
    fun buildRoute(destination: ExploreNavigationModel): NavRoute {
        // Uses the same serializer ExploreNavType reads "destination" back with. The extra encode
        // keeps the serialized text within one path segment of the route, so it matches
        // "{destination}".
        return navRoute(name + "/${ExploreNavType.serializer.encode(destination).encode()}")
    }
}
