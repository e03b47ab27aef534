/*
 * Shows a "Personal Details" block: a bold heading, then whichever of name, email and phone number
 * are non-null, each followed by a 16 dp spacer, and last the support id line, which always
 * appears. The composable holds no state and takes no callbacks, so its content changes only when
 * it recomposes with new parameters. With all three strings null, the column holds just the
 * heading, one spacer and the support line.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
fun DetailsSection(name: String?, email: String?, phoneNo: String?, supportId: Int){
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        // The Row holds a single child, so SpaceBetween has nothing to spread apart, and the
        // heading sits at the start of the full-width row.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "Personal Details",
                style = TextStyle(
                    fontFamily = AppFonts.fontFamily,
                    fontSize = 22.sp,
                    color = Color(0xFF161616),
                    fontWeight = FontWeight.Bold
                ),
            )
        }

        Spacer(modifier = Modifier.size(16.dp))

        // A null value skips both its text and its spacer, so no gap is left behind. An empty
        // string is not null, so it still takes its place and its spacer.
        if (name != null){
            Text(
                text = name,
                style = TextStyle(
                    fontFamily = AppFonts.fontFamily,
                    fontWeight = FontWeight.Medium,
                    color = Color(0xFF161616),
                    fontSize = 16.sp,
                )
            )
            // The spacer sits inside the if, so gaps follow only the rows shown. For example, name
            // and phone only gives heading, 16, name, 16, phone, 16, support id.
            Spacer(modifier = Modifier.size(16.dp))
        }

        if (email != null){
            Text(
                text = email,
                style = TextStyle(
                    fontFamily = AppFonts.fontFamily,
                    fontWeight = FontWeight.Medium,
                    color = Color(0xFF161616),
                    fontSize = 16.sp,
                )
            )
            Spacer(modifier = Modifier.size(16.dp))
        }

        if (phoneNo != null){
            Text(
                text = phoneNo,
                style = TextStyle(
                    fontFamily = AppFonts.fontFamily,
                    fontWeight = FontWeight.Medium,
                    color = Color(0xFF161616),
                    fontSize = 16.sp,
                )
            )
            Spacer(modifier = Modifier.size(16.dp))
        }

        // supportId is a non-null Int, so this line is always shown. For example, 42 renders
        // "Support id: 42".
        Text(
            text = "Support id: $supportId",
            style = TextStyle(
                fontFamily = AppFonts.fontFamily,
                fontWeight = FontWeight.Medium,
                color = Color(0xFF161616),
                fontSize = 16.sp,
            )
        )
    }
}
