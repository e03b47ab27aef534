package app.navigation2

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

/**
 * Navigation graph with its route, start route, destinations
 * and nested graphs; destinations are indexed by their route
 */

data class NavGraph(
    override val route : String,
    override val startRoute : Route,
    val destinations: List<DestinationSpec<*>>,
    override val nestedNavGraphs: List<NavGraph> = emptyList()
) : NavGraphSpec {
    /**
     * Built once at construction. If two destinations share a route, the later one in the list
     * wins.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> = destinations.associateBy { it.route }
}
