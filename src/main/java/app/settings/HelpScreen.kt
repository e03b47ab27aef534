/*
 * Draws a Help panel whose tappable labels do no navigation of their own. Each tap hands a
 * ProfileEffect to the caller's onLinkClick, which decides what happens next. The column stacks a
 * bold header, a FAQ entry, a row holding the call entry, and a closing chat entry, separated by
 * fixed 24dp gaps. Nothing is remembered between recompositions.
 */
package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import profile.ProfileEffect

@Composable
fun HelpScreen(
    onLinkClick: (ProfileEffect) -> Unit,
    showOptions: Boolean = false
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .padding(
                horizontal = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // show header
        Text(
            "Help", style = TextStyle(
                color = Color(0xFF161616),
                fontSize = 22.sp,
                fontWeight = FontWeight(700),
                fontFamily = AppFonts.fontFamily,
            )
        )
        Spacer(Modifier.height(24.dp))
        // show help content
        Text(
            "Frequently Asked Questions",
            Modifier.clickable { onLinkClick(ProfileEffect.Refresh) },
            style = TextStyle(
                color = Color(0xFF161616),
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
                fontFamily = AppFonts.fontFamily,
            )
        )
        Spacer(Modifier.height(24.dp))
        // support options
        Row(
            Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tapping "Call us" reports ProfileEffect.Idle to the caller.
            Text(
                "Call us", Modifier.clickable
                { onLinkClick(ProfileEffect.Idle) },
                style = TextStyle(
                    color = Color(0xFF161616),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = AppFonts.fontFamily,
                )
            )
            Spacer(Modifier.weight(1f))
        }
        Spacer(Modifier.height(24.dp))
        // "Chat with us" sits outside the row, directly in the column, and reports
        // ProfileEffect.Reset when tapped.
        Text(
            "Chat with us", Modifier.clickable
            { onLinkClick(ProfileEffect.Reset) },
            style = TextStyle(
                color = Color(0xFF161616),
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
                fontFamily = AppFonts.fontFamily,
            )
        )
    }
}
