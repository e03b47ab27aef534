/*
 * Shows ToursListComposables.spacerItem60Alt2 with a fade-scale animation only while expandedState
 * is false; reading value makes the item recompose when it changes.
 */
package app.explore.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.core.ui.FadeScaleVisibility

@Composable
fun LazyItemScope.LoadingIndicatorItem(expandedState: MutableState<Boolean>) {
    val expanded = expandedState.value
    val show = !expanded
    FadeScaleVisibility(show, ToursListComposables.spacerItem60Alt2)
}
