/*
 * Shows ToursListComposables.spacerItem16Content in a search lazy list item only while the loading
 * flag is false.
 */
package app.explore.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.core.ui.FadeScaleVisibility

/**
 * Item da busca exibido quando não está carregando
 * */
@Composable
fun LazyItemScope.SearchProgressItem(loading: MutableState<Boolean>) {
    // The flag is negated, so true hides the content and false shows it.
    FadeScaleVisibility(visible = !loading.value, content = ToursListComposables.spacerItem16Content)
}
