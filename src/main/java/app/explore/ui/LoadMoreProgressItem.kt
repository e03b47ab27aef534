package app.explore.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.core.ui.FadeScaleVisibility

@Composable
fun LazyItemScope.LoadMoreProgressItem(loadMoreState: MutableState<Boolean>) {
    // The flag is the negation of loadMoreState, so a true state hides the spacer.
    val show = !loadMoreState.value
    FadeScaleVisibility(show, ToursListComposables.spacerItem60Content)
}
