/*
 * Lazy-list item that draws a search bar with its dropdown hidden and no focus at start, inset
 * 16dp on each side. Taps go to SearchBarClickAction, which logs analytics and passes true to
 * onSearchClick.
 */
package app.explore.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.animation.content.SearchBarWithDropdown

@Composable
fun LazyItemScope.SearchBarItem(context: Context, onSearchClick: (Boolean) -> Unit) {
    // clickable is added after the padding, so the 16dp insets do not respond to taps.
    val modifier = Modifier.padding(horizontal = 16.dp)
    SearchBarWithDropdown(
        modifier = modifier.clickable(onClick = SearchBarClickAction(context, onSearchClick)),
        showDropdown = false,
        focusOnStart = false
    )
}
