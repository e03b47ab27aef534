/*
 * An options lambda that leaves the navigation options builder untouched.
 */
package app.navigation.di

import androidx.navigation.NavOptionsBuilder

object NoOpNavOptionsBuilder : (NavOptionsBuilder) -> Unit {
    override fun invoke(
        options: NavOptionsBuilder
    ) {
    }
}
