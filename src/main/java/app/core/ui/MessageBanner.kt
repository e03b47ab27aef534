/*
 * Shows a centred message with an optional button below it, placed in the middle of the height the
 * parent gives.
 */
package app.core.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts

@Composable
fun showMessage(message: String, actionLabel: String? = null, onAction: () -> Unit = {}) {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp)
    ) {
        // This spacer and the one at the end have equal weight, so they split the free height
        // evenly and keep the text and button in the middle vertically.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            message,
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = AppFonts.fontFamily,
                lineHeight = 26.sp,
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Without an actionLabel no button is drawn, and onAction is never called.
        actionLabel?.let {
            IconButton(
                text = it,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onClick = { onAction() }
            )
        }
        Spacer(modifier = Modifier.weight(1f))
    }

}
