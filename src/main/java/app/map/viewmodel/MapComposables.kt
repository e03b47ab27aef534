package app.map.viewmodel

import androidx.compose.runtime.Composable
import app.ui.composables.MapOverlay

/**
 * Cached composable lambdas used in MapScreen.
 */
object MapComposables {
    /**
     * Content composable that displays the map overlay.
     *
     * Cached so the lambda is not recreated on recomposition.
     */
    val contentLambda: @Composable () -> Unit = {
        MapOverlay()
    }
}
