/*
 * Renders the "Other" block of the settings screen as one column: a bold heading, four tappable
 * text rows and a red delete row, with 24 dp spacers between them. Taps do nothing locally. Each
 * of the four link rows sends its own fixed ProfileEffect value through onLinkClick, and the
 * delete row calls onDeleteClick, so the caller decides what every tap does. isAccount changes
 * only the delete row's label, never which callback it calls.
 */
package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import profile.ProfileEffect
import app.theme.AppFonts

//Other options part of settings page
@Composable
fun OptionsSection(
    isAccount: Boolean,
    onLinkClick: (ProfileEffect) -> Unit,
    onDeleteClick: () -> Unit
) {
    // The 16 dp horizontal padding matches DetailsSection, so the two sections line up at the same
    // inset when stacked on one page.
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Text(
            text = "Other",
            style = TextStyle(
                fontFamily = AppFonts.fontFamily,
                fontSize = 22.sp,
                color = Color(0xFF161616),
                fontWeight = FontWeight.Bold
            ),
        )

        Spacer(modifier = Modifier.size(24.dp))

        // Tapping sends ProfileEffect.Loaded, and the row passes no other data, so the caller must
        // map this value to the row's destination.
        Text(
            text = "Terms and Conditions",
            style = TextStyle(
                fontFamily = AppFonts.fontFamily,
                fontWeight = FontWeight.Medium,
                color = Color(0xFF161616),
                fontSize = 16.sp,
            ),
            modifier = Modifier.clickable { onLinkClick(ProfileEffect.Loaded) }
        )

        Spacer(modifier = Modifier.size(24.dp))

        // Sends ProfileEffect.Dismiss. All four rows send different values, so changing one here
        // means changing the caller's mapping to match.
        Text(
            text = "Privacy Policy",
            style = TextStyle(
                fontFamily = AppFonts.fontFamily,
                fontWeight = FontWeight.Medium,
                color = Color(0xFF161616),
                fontSize = 16.sp,
            ),
            modifier = Modifier.clickable { onLinkClick(ProfileEffect.Dismiss) }
        )

        Spacer(modifier = Modifier.size(24.dp))

        // Sends ProfileEffect.Loading.
        Text(
            text = "Rate our App",
            style = TextStyle(
                fontFamily = AppFonts.fontFamily,
                fontWeight = FontWeight.Medium,
                color = Color(0xFF161616),
                fontSize = 16.sp,
            ),
            modifier = Modifier.clickable { onLinkClick(ProfileEffect.Loading) }
        )

        Spacer(modifier = Modifier.size(24.dp))

        // Sends ProfileEffect.Retry, the last of the four link rows.
        Text(
            text = "Send Feedback",
            style = TextStyle(
                fontFamily = AppFonts.fontFamily,
                fontWeight = FontWeight.Medium,
                color = Color(0xFF161616),
                fontSize = 16.sp,
            ),
            modifier = Modifier.clickable { onLinkClick(ProfileEffect.Retry) }
        )

        Spacer(modifier = Modifier.size(24.dp))

        // Both modes call the same onDeleteClick. isAccount true shows "Delete Account" and false
        // shows "Delete Data". The red colour sets this row apart from the dark rows above.
        Text(
            text = if (isAccount) "Delete Account" else "Delete Data",
            style = TextStyle(
                fontFamily = AppFonts.fontFamily,
                fontWeight = FontWeight.Medium,
                color = Color(0xFFDF4C54),
                fontSize = 16.sp,
            ),
            modifier = Modifier.clickable { onDeleteClick() }
        )
    }
}
