/*
 * Draws a cart icon in a fixed-size box and, when itemCount is positive, overlays a small circular
 * count badge on its top-end corner. Only the icon carries the click handler, so taps on it call
 * onClick.
 */
package app.cart

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Maroon

@Composable
fun CartButton( itemCount: Int, onClick: () -> Unit) {


    // Padding is applied before size, so the icon area is 34 dp and the whole button takes 42 dp;
    // children are centered unless they set their own alignment.
    Box(
        modifier = Modifier
            .padding(4.dp)
            .size(34.dp),
        contentAlignment = Alignment.Center
    ) {
        // The click handler sits on the icon rather than the outer Box, so the 4 dp padding around
        // it does not respond to taps.
        Icon(
            imageVector = Icons.Filled.ShoppingCart,
            contentDescription = "Cart Icon",
            modifier = Modifier.clickable { onClick() },
            tint = Color(0xFFCDCDCD)
        )

        // Item count badge, shown only when the cart is not empty
        if (itemCount > 0) {
            // The badge is composed after the icon, so it draws on top of it, pinned as a 16 dp
            // circle to the top-end corner.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(16.dp)
                    .background(Maroon, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The count is shown as-is on a single line, so a count such as 150 must fit
                // inside 16 dp; the text is raised by 4 dp within the circle.
                Text(
                    text = itemCount.toString(),
                    color = Color.White,
                    fontSize = 8.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.offset(y = (-4).dp),
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
        }
    }
}
