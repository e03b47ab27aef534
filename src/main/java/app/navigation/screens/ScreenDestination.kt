package app.navigation.screens

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.spec.DestinationSpec

/**
 * A screen of the root nav graph: its route is its screen name plus its arguments.
 */
interface ScreenDestination<T> : DestinationSpec<T> {
    val screenName: String get() = baseRoute

    override val baseRoute: String get() = screenName

    override fun argsFrom(bundle: Bundle?): T

    override fun argsFrom(savedStateHandle: SavedStateHandle): T =
        argsFrom(bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))

}
