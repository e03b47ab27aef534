/*
 * Builds a ScreenUiState from paging flags and the screen. Ready flags are the negated loading and
 * fetching-more flags. The footer needs a Listing screen with items, and ids are chosen by screen
 * and hasMore.
 */
package app.ui.screen

import navigation.Screen

object ScreenStateMapper {
    @JvmStatic
    fun createState(
        items: List<Any>?,
        isLoading: Boolean,
        isFetchingMore: Boolean,
        hasMore: Boolean,
        screen: Screen
    ): ScreenUiState {
        // The arguments are positional, so their order must match ScreenUiState's constructor.
        return ScreenUiState(
            if (screen == Screen.Main) 2131231291 else 2131231300,
            if (screen == Screen.Main) 2131952143 else 2131952302,
            !isLoading,
            // The footer is only shown on a listing screen that has items
            screen is Screen.Listing && !items.isNullOrEmpty(),
            if (hasMore) 2131952192 else 2131952193,
            !isFetchingMore
        )
    }
}
