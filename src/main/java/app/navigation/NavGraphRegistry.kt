/*
 * Keeps navigation graphs by route, adding each graph's nested graphs recursively depth-first, and
 * rejects a different graph under a route already used.
 */
package app.navigation

import com.ramcosta.composedestinations.spec.NavGraphSpec as NavGraph

class NavGraphRegistry {
    val graphs = LinkedHashMap<String, NavGraph>()

    fun registerGraph(navGraph: NavGraph) {
        val registeredGraph  = graphs.put(navGraph.route, navGraph)

        // Registering an equal graph again is allowed.
        if (registeredGraph != null && registeredGraph != navGraph) {
            throw IllegalArgumentException("Registering multiple navigation graphs with same route ('${navGraph.route}') is not allowed.")
        }

        navGraph.nestedNavGraphs.forEach {
            registerGraph(it)
        }
    }
}
