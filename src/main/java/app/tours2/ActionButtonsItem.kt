package app.tours2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.cart.CartScreen

class ActionButtonsItem(
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit
) {
    @Composable
    fun LazyItemScope.invoke() {
        // Only the two button actions do anything here; query changes and refresh are wired to the
        // shared no-op callbacks.
        CartScreen(
            showActionButtons = true,
            showAlgoliaRecommendations = false,
            onQueryChanged = EmptyStringConsumer,
            isSearchEnabled = true,
            isLoading = false,
            onFirstButtonAction = { firstAction() },
            onSecondButtonAction = { secondAction() },
            onRefreshSearch = NoOpAction
        )
    }
}
