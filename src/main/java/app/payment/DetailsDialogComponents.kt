/*
 * Holds a shared composable that draws a drawable resource as an image described as "Close".
 */
package app.payment

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

object DetailsDialogComponents {
    val closeIcon: @Composable () -> Unit = @Composable {
        Image(painter = painterResource(id = 2131230862), contentDescription = "Close")
    }
}
