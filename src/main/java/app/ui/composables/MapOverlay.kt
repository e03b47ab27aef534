package app.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A light dark layer laid over the map, so the controls drawn above it stay readable.
 */
@Composable
fun MapOverlay() {
    Box(modifier = Modifier.fillMaxSize().background(Color(0x33000000)))
}
