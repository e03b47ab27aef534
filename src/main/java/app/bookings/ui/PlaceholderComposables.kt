/*
 * Holds two shared composable lambdas: emptyContent emits nothing, and closeIconContent draws a
 * drawable resource image with the accessibility label "Close".
 */
package app.bookings.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

object PlaceholderComposables {
  public final val emptyContent: @Composable () -> Unit = { -> Unit }

  public final val closeIconContent: @Composable () -> Unit = { ->
    Image(
      painter = painterResource(id = 2131230987),
      contentDescription = "Close"
    )
  }
}
