/*
 * Shows a category on the left and, when there are reviews, a star rating with its score and
 * review count on the right. The rating string is parsed and rounded once to choose how many star
 * icons to draw, while the score text still prints the raw string.
 */
package app.ticket.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import app.explore.composables.showCategory
import app.theme.AppFonts
import kotlin.math.roundToInt

@Composable
fun RatingRow(rating: String, count: Int, category: String) {

    // number of stars shown, taken from the rating and kept within 1..5
    val rating1 = rating.toFloatOrNull() ?: 0f
    // For example "4.6" parses to 4.6f and rounds to 5 stars, while an unparsable string falls
    // back to 0f and the coercion still draws 1 star.
    val rating2 = rating1.roundToInt().coerceIn(1, 5)

    // SpaceBetween pushes the category to the start of the row and the rating column to the end.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        showCategory(category)
        // A count of zero or less drops the whole rating block, leaving only the category.
        if (count > 0) {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.End
            ) {
                Row(modifier = Modifier.align(Alignment.End).padding(top=4.dp), verticalAlignment = Alignment.CenterVertically) {
                    for (i in 0 until rating2) {
                        Icon(
                            painter = painterResource(17301618),
                            contentDescription = null,
                            tint = Color(0xFFFFD700),
                            modifier = Modifier.size(16.dp)
                        )
                    }
                    // Prints the rating string unchanged with "/5 " appended, so "4.6" reads
                    // "4.6/5 " even though five stars are drawn.
                    Text(
                        text = "$rating/5 ",
                        modifier = Modifier.padding(start = 10.dp),
                        style = TextStyle(color = Color(0xFF161616), fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.fontFamily)
                    )
                    Text(
                        text = "($count)",
                        modifier = Modifier.padding(start = 2.dp),
                        style = TextStyle(color = Color(0xFFCDCDCD), fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.fontFamily)
                    )
                }
            }
        }
    }
}
