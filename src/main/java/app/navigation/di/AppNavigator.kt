package app.navigation.di

import androidx.navigation.NavOptionsBuilder
import com.ramcosta.composedestinations.spec.Direction

/**
 * What a screen navigates with: forward to a destination, or back one entry.
 */
interface AppNavigator {
    fun navigate(direction: Direction, builder: NavOptionsBuilder.() -> Unit = NoOpNavOptionsBuilder)

    /** Pops the top entry; false when there was nothing to pop. */
    fun navigateBack(): Boolean
}
