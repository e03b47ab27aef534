/*
 * Holds one reusable content lambda for a button row: a centered, bold, white label that takes the
 * remaining width, followed by a small QR-scanner icon. The lambda has a RowScope receiver, so it
 * fits any slot that expects RowScope content, such as a button's content. Its inner Row then lays
 * out the label and the icon side by side.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.RowScope
import app.theme.AppFonts
import com.zaldelix.R

object ExperienceButtons {
    /**
     * Stored as a val, so every caller shares the same lambda instance; the string and icon
     * resources are resolved each time it composes.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all the width left after the spacer and icon, so the
            // centered text is centered within that remaining span, not the whole row.
            Text(
                text = stringResource(R.string.faces_of_medici),
                modifier = Modifier
                    .weight(1f)
                    .padding(0.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.fontFamily
                )
            )
            // A fixed 4.dp gap keeps the label from touching the 14.dp icon.
            Spacer(modifier = Modifier.width(4.dp))
            // No tint is passed, so the icon takes the default content color from its surroundings
            // rather than the label's white.
            Icon(
                painter = painterResource(id = R.drawable.ic_qr_code_scanner),
                contentDescription = stringResource(R.string.scan_qr_code),
                modifier = Modifier
                    .size(14.dp),
            )
        }
    }
}
