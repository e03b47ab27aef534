/*
 * Casts the resolver to a registry, which throws ClassCastException if it is not one. It then
 * registers the padding and the navigator under their class keys.
 */
package app.explore.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.navigation.di.AppNavigator
import app.navigation.di.DependencyRegistry
import app.navigation.di.DependencyResolver

@Composable
fun NavHostBuilder(
    navHostBuilder: DependencyResolver<*>,
    paddingValues: PaddingValues,
    destinations: AppNavigator
) {
    val registry = navHostBuilder as DependencyRegistry<*>
    registry.register(paddingValues, PaddingValues::class)
    registry.register(destinations, AppNavigator::class)
}
