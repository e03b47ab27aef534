/*
 * Keeps one shared composable lambda that draws a drawable image with the accessibility label
 * "Close".
 */
package app.bookings.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

object CloseButtonComposables {
  public final val closeIconComposable: @Composable () -> Unit = { ->
    Image(
      painter = painterResource(id = 2131230987),
      contentDescription = "Close"
    )
  }
}
