/*
 * Shows a category name as a small chip: dark text on a light grey rounded background.
 */
package app.explore.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts

@Composable
fun CategoryChip(name: String) {
    // The background comes before the padding in the chain, so the grey fills the padded area
    // around the text.
    Text(
        text = name,
        modifier = Modifier
            .background(Color(0xFFF2F2F2), RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        style = TextStyle(color = Color(0xFF161616), fontSize = 12.sp, fontFamily = AppFonts.fontFamily)
    )
}
