/*
 * Lazy-list item that shows ToursListComposables.spacerItem24Content through FadeScaleVisibility
 * while the given state is false.
 */
package app.explore.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import app.core.ui.FadeScaleVisibility
import androidx.compose.foundation.lazy.LazyItemScope

@Composable
fun LazyItemScope.BooleanStateItem(visible: MutableState<Boolean>) {
    // The flag is inverted, so true in the state hides it.
    val mostViewedVisible = !visible.value
    FadeScaleVisibility(mostViewedVisible, ToursListComposables.spacerItem24Content)
}
