package app.cart

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ClickableIconContent(onClick: () -> Unit) {
    // Clicks go straight to onClick. The button is 35 dp square and always shows the back arrow.
    IconButton(
        onClick = { onClick() },
        modifier = Modifier
            .size(35.dp)
            .fillMaxHeight(1f),
        content = {
            ComposableSingletons.`lambda-1`()
        }
    )
}
