package labels

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/** An item's one-line label, its number first when it has one; dimmed while disabled. */
@Composable
fun ItemLabel(badgeNumber: Int?, text: String, color: Color, modifier: Modifier, enabled: Boolean) {
    Text(
        text = if (badgeNumber != null) "$badgeNumber. $text" else text,
        modifier = modifier,
        color = if (enabled) color else color.copy(alpha = 0.38f),
        fontSize = 12.sp,
        textAlign = TextAlign.Center,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
