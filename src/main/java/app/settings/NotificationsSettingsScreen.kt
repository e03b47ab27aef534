/*
 * Shows a padded preferences section with a bold heading above a full-width row that pairs a label
 * with a switch. The switch holds no state: it only reflects checked and reports changes through
 * onNotificationsClick.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppFonts

@Composable
fun PushNotificationsToggle(checked: Boolean, onNotificationsClick: (Boolean) -> Unit) {
    // One dark text color is shared by the heading and the label, so both change together.
    val textColor = Color(0xFF161616)
    val spacerHeight = 16.dp
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
    ) {
        Text(
            text = "Preferences",
            style = TextStyle(
                color = textColor,
                fontSize = 22.sp,
                fontWeight = FontWeight(700),
                fontFamily = AppFonts.fontFamily,
            )
        )
        // 16 dp of vertical space separates the heading from the toggle row.
        Spacer(modifier = Modifier.height(spacerHeight))

        // The row fills the width so the switch can sit at the trailing edge while the label stays
        // at the start, with both centered vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Receive push notifications",
                style = TextStyle(
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = AppFonts.fontFamily,
                )
            )
            // Weight 1 takes all the width left over after the label and switch, which keeps the
            // switch at the trailing edge even when the label is short.
            Spacer(modifier = Modifier.weight(1f))

            // The switch shows the caller's checked value and changes only when the caller
            // recomposes with a new one after onNotificationsClick. The thumb uses one color in
            // both states, and only the track color differs.
            Switch(
                checked = checked,
                onCheckedChange = onNotificationsClick,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = AppColors.switchThumb,
                    checkedTrackColor = AppColors.switchCheckedTrack,
                    uncheckedThumbColor = AppColors.switchThumb,
                    uncheckedTrackColor = AppColors.switchUncheckedTrack,
                ),
            )
        }
    }
}
