package components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A surface that a selected item fills with the secondary container color. */
@Composable
fun SelectableSurface(modifier: Modifier, selected: Boolean, content: @Composable () -> Unit) {
    Surface(
        modifier = modifier,
        color = if (selected) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surface,
        content = content,
    )
}
