/*
 * Shows a centred progress spinner on a transparent box that fills whatever space the caller gives
 * it.
 */
package app.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import app.theme.ThemeColors

object PlaceholderScreen {

    @Composable
    fun Content() {
        Box(
            Modifier
                .fillMaxSize()
                .background(colorResource(android.R.color.transparent), RectangleShape)
        ) {
            // No progress value is passed, so the indicator spins indefinitely.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = ThemeColors.primary
            )
        }
    }
}
