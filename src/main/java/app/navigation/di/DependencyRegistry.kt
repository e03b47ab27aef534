/*
 * Stores instances in a map keyed by Java class for a destination scope. It returns an instance by
 * exact class, or else the first stored instance assignable to the requested class, and then
 * caches that match.
 */
package app.navigation.di

import com.ramcosta.composedestinations.scope.DestinationScope
import kotlin.reflect.KClass

class DependencyRegistry<T>(
    private val destinationScope: DestinationScope<T>
) : DependencyResolver<T>, DestinationScope<T> by destinationScope {

    private val dependencies: MutableMap<Class<*>, Any> = mutableMapOf()

    fun register(dependency: Any, type: KClass<*>) {
        // Registering the same type again replaces the earlier instance.
        dependencies.put(type.java, dependency)
    }

    fun resolve(type: KClass<*>): Any {
        val key = type.java
        dependencies[key]?.let {
            return it
        }
        // Fall back to the first registered dependency assignable to the requested type
        return dependencies.values
            .firstOrNull {
                // The map keeps insertion order, so when several match, the earliest registered
                // wins.
                key.isAssignableFrom(it.javaClass)
            }
            ?.also {
                register(it, type)
            }
            ?: throw RuntimeException("${key.simpleName} was requested, but it is not present")
    }

}
