package app.cart

import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ClickableIconContent(onClick: () -> Unit) {
    // Clicks go straight to onClick. The button is 35 dp square and always shows backIcon.
    IconButton(
        onClick = { onClick() },
        modifier = Modifier
            .size(35.dp)
            .c(1f),
        content = {
            backIcon()
        }
    )
}
