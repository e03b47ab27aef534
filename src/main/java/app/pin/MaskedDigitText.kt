package app.pin

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

// dot shown in an empty cell that doesn't hold focus
@Composable
fun MaskedDigitText(
    selected: Boolean
) {
    // Unfocused empty cells show a dot, and the focused empty cell stays blank.
    Text(
        text = if (!selected) "\u25cf" else "",
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center
    )

}
