/*
 * Shows a full-width search bar with its dropdown always on; it takes focus at start only when
 * enabled, and each search is passed to onValueChange.
 */
package app.cart

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.animation.content.SearchBarWithDropdown

@Composable
fun ChipContent(
    enabled: Boolean,
    onValueChange: (String) -> Unit,
) {

    SearchBarWithDropdown(
        modifier = Modifier.fillMaxWidth(1f),
        showDropdown = true,
        focusOnStart = enabled,
        onSearch = onValueChange
    )
}
