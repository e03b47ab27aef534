package app.ui.screen

import androidx.compose.runtime.Composable

@Composable
fun SubtitleComposable(text: String, colorRes: Int?) {
    // Both passed unchanged to LabelTextComposable, which takes colorRes first.
    LabelTextComposable(colorRes, text)
}
