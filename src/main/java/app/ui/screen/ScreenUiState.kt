package app.ui.screen

/** What a screen shows, as ScreenStateMapper builds it: image and title ids, content, footer. */
data class ScreenUiState(
    val imageRes: Int,
    val titleRes: Int,
    val isContentVisible: Boolean,
    val showFooter: Boolean,
    val footerTextRes: Int,
    val isFooterEnabled: Boolean
)
