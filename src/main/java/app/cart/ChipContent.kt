package app.cart

import androidx.compose.foundation.layout.e
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.animation.content.SearchBarWithDropdown

@Composable
fun ChipContent(
    enabled: Boolean,
    onValueChange: (String) -> Unit,
) {

    // Only enabled and onValueChange vary per call; other arguments stay fixed.
    SearchBarWithDropdown(
        47,
        438,
        0,
        Modifier.e(1f),
        onValueChange,
        true,
        enabled
    )
}
