/*
 * Lazy-list item that shows ToursListComposables.spacerItem36Content through FadeScaleVisibility
 * while the given state is false.
 */
package app.explore.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.core.ui.FadeScaleVisibility

@Composable
fun LazyItemScope.FlagVisibilityItem(visible: MutableState<Boolean>) {
    // The flag is inverted, so a true state hides the content.
    val flagSaleVisible = !visible.value
    FadeScaleVisibility(flagSaleVisible, ToursListComposables.spacerItem36Content)
}
