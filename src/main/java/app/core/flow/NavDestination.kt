/*
 * Closed set of destinations that DeeplinkNavigationAction targets; being sealed lets a when over
 * them be exhaustive without an else branch.
 */
package app.core.flow

sealed class NavDestination {
    object EmptyDestinationA : NavDestination()
    object EmptyDestinationB : NavDestination()
    object EmptyDestinationC : NavDestination()
    data class Tour(val tourId: Int, val langId: Int) : NavDestination()
    data class ProfileSection(val section: String) : NavDestination()
    data class ExploreWithFilter(
        val category: String? = null,
        val location: String? = null
    ) : NavDestination()
}
