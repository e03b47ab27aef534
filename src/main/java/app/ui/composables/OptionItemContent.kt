package app.ui.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import map.MapLoadingState

/**
 * Holds the option's values and passes them straight to PlayerControls.
 */
class OptionItemContent(
    private val title: String,
    private val subtitle: String,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val weight: Float,
    private val countProvider: () -> Int,
    private val valueProvider: () -> Pair<Float, String>,
    private val labelProvider: () -> String,
    private val onChange: (MapLoadingState) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The count, value and label providers are passed on without being called here, so
        // PlayerControls decides when they are read.
        PlayerControls(
                title,
                subtitle,
                enabled,
                selected,
                weight,
                countProvider,
                valueProvider,
                labelProvider,
                // Keep the same wrapper across recompositions while the callback is unchanged
                remember(onChange) { ItemClickWrapper(onChange) }
            )
    }
}
