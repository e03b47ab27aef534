package app.ui.button2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource

/**
 * A full-width loading indicator whose height comes from a dimension resource.
 */
@Composable
fun FullWidthLoadingIndicator(modifier: Modifier = Modifier) {
  // The strip fills the width at a fixed height, and the spinner stays centered in it.
  val height = dimensionResource(2131166111)
  LoadingIndicator(modifier = modifier.fillMaxWidth().height(height))
}

/**
 * A circular progress indicator centered in its box; size and stroke width come from dimension
 * resources.
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier, color: Color = MaterialTheme.colors.primary) {
  val size = dimensionResource(2131166112)
  val strokeWidth = dimensionResource(2131166113)
  Box(
      modifier = modifier,
      contentAlignment = Alignment.Center,
  ) {
    // The spinner is sized by its own resource, not by the caller's modifier. A larger box only
    // adds space around it.
    CircularProgressIndicator(
        modifier = Modifier.size(size),
        color = color,
        strokeWidth = strokeWidth,
    )
  }
}
