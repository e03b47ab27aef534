package app.ui.screen

import androidx.compose.runtime.Composable
import components.LabelText

@Composable
fun SubtitleComposable(text: String, colorRes: Int?) {
    // Keeps LabelText's order: text first, then colorRes, both passed unchanged.
    LabelText(text, colorRes)
}
