/*
 * Adds an empty vertical gap of the given height between the composables around it.
 */
package app.core.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun SectionSeparator(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}
