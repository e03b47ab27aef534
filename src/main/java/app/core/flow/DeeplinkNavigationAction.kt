package app.core.flow

/**
 * By default there are no parameters and no action after navigation.
 */
data class DeeplinkNavigationAction(
    val destination: NavDestination,
		/**
		 * Additional parameters to pass along with the destination
		 */
    val parameters: Map<String, Any?> = emptyMap(),
		/**
		 * Action to perform after navigation is complete
		 */
    val postNavigationAction: (() -> Unit)? = null
)
