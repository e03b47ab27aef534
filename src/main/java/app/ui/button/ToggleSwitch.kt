/*
 * Wraps Material 3's Switch in the app's colours; the thumb is white in both states, so only the
 * track colour shows whether it is on.
 */
package app.ui.button

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import app.theme.AppColors

/** The app's switch in its track colors; each toggle calls onCheckedChange. */
@Composable
fun ToggleSwitch(checked: Boolean = false, onCheckedChange: () -> Unit) {
    // Switch's new checked value is dropped, so the caller must flip checked itself or the switch
    // will not move.
    Switch(
        checked = checked,
        onCheckedChange = { onCheckedChange() },
        colors = SwitchDefaults.colors(
            checkedThumbColor = AppColors.switchThumb,
            checkedTrackColor = AppColors.switchCheckedTrack,
            uncheckedThumbColor = AppColors.switchThumb,
            uncheckedTrackColor = AppColors.switchUncheckedTrack,
        ),
    )
}
