/*
 * Renders a stateless About panel as a left-aligned column with 16dp side padding. It shows a bold
 * title, then a version line built from the caller's string, then an optional details paragraph
 * that appears only when one is passed. Any change in the inputs just recomposes the same layout.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts

@Composable
fun AboutScreen(
    version: String, details: String?,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        Text(
            "About", style = TextStyle(
                color = Color.Black,
                fontSize = 22.sp,
                fontWeight = FontWeight(700),
                fontFamily = AppFonts.fontFamily
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The version string follows a fixed prefix, so "3.1" is shown as "Version 3.1".
        Text(
            "Version $version", style = TextStyle(
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
                fontFamily = AppFonts.fontFamily
            )
        )
        // When details is null, both the spacer and the text are skipped, so the column ends right
        // under the version line with no trailing 16dp gap.
        details?.let {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                it,
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = AppFonts.fontFamily
                )
            )
        }
    }
}
