/*
 * Draws a small rounded badge for a category string. It picks a background and text color pair by
 * exact category name and falls back to gray for anything else. The colors are chosen first in a
 * when expression, then a fixed-width Surface draws the background and a centered bold Text draws
 * the category name in the chosen text color.
 */
package app.explore.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts

/**
 * Category badge whose background and text colors depend on the category.
 */
@Composable
fun showCategory(category: String) {
    // Matching is exact and case-sensitive, so "audio tours" or an empty string falls through to
    // the gray else branch.
    val (backgroundColor, textColor) = when (category) {
        "Entry Ticket Tours" -> Pair(
            Color(0xFFD2E7FF), // Light blue background
            Color(0xFF1565C0) // Blue text
        )
        "Virtual Tours" -> Pair(
            Color(0xFFCBF3EC), // Light mint background
            Color(0xFF38B69A) // Teal text
        )
        "Audio Tours" -> Pair(
            Color(0xFFE0D7EC), // Light lavender background
            Color(0xFF794C9C) // Purple text
        )
        "Ticket Only" -> Pair(
            Color(0xFFFFF9D2), // Light yellow background
            Color(0xFFFFA726) // Orange text
        )
        else -> Pair(
            Color.LightGray, // Default gray background
            Color.DarkGray // Default dark text
        )
    }
    
    var modifier = Modifier.padding(4.dp)
    
    // Padding is applied before width, so the 4dp margin lies outside the 130dp colored area and
    // the badge takes 138dp across in total.
    modifier = modifier.width(130.dp)
    
    // Every badge shares the same width, so badges stacked across cards line up regardless of
    // label length.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = backgroundColor
    ) {
        // The label wraps within 114dp, which is the 130dp width less 8dp of padding on each side.
        Text(
            text = category,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = textColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.fontFamily
            )
        )
    }
}
