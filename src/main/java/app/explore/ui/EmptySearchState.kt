/*
 * Creates a fresh LazyListState, so the search results list starts at the top.
 */
package app.explore.ui

import androidx.compose.foundation.lazy.LazyListState

internal val EmptySearchState: () -> LazyListState = {
    LazyListState()
}
