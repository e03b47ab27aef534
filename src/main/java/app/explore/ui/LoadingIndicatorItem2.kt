/*
 * Shows ToursListComposables.spacerItem60Alt through FadeScaleVisibility with the inverted loading
 * flag; reading loadingState.value here recomposes the item whenever the flag changes.
 */
package app.explore.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.core.ui.FadeScaleVisibility

@Composable
fun LazyItemScope.LoadingIndicatorItem2(loadingState: MutableState<Boolean>) {
    FadeScaleVisibility(!loadingState.value, ToursListComposables.spacerItem60Alt)
}
