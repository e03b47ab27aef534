/*
 * Draws one tappable product row: a 44dp image, a weighted text column with the title and a
 * category-plus-price line, and an optional tours pill at the end. Each text piece is left out
 * when its value is missing, so a card with only an image still lays out, with the column taking
 * the free width. The whole row uses the single click handler the caller supplies.
 */
package app.explore.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import app.theme.AppFonts
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductCategory

/**
 * List-style product card:
 *   [44x44 image] [gap] [title / category + price column] [tours pill]
 */
@Composable
fun ProductCard(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    title: String?,
    category: ProductCategory?,
    priceFrom: String?,
    toursCount: Int?,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the touch area also covers the 16dp and 12dp padding. The
    // caller's modifier is applied before all of these.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // imageUrl is given to Coil as the model even when null. The gray background lies under
        // the clipped, 8dp-rounded square, so it shows through wherever no image is drawn.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(44.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color.Gray),
        )

        Spacer(modifier = Modifier.width(15.dp))

        // weight(1f) gives the column all the width left after the image, spacer and pill, so long
        // text shrinks the column instead of pushing the pill off the row.
        Column(modifier = Modifier.weight(1f)) {
            // Product name
            if (title != null) {
                Text(
                    text = title,
                    style = TextStyle(
                        color = Color(0xFF161616),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFonts.fontFamily,
                    ),
                )
                // The 5dp gap sits inside the title branch, so without a title the category line
                // starts at the top of the column.
                Spacer(modifier = Modifier.height(5.dp))
            }

            // Category + price in one row
            Row {
                // A null category skips the category text entirely.
                val categoryName = category?.name
                if (categoryName != null) {
                    Text(
                        text = categoryName,
                        style = TextStyle(
                            color = Color(0xFF43C8B4),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = AppFonts.fontFamily,
                        ),
                    )
                }
                // Null and empty prices both hide this text. The separating bar is part of this
                // string, so with no category the line starts with it. For example, priceFrom "40"
                // shows "| From 40 per person".
                if (priceFrom != null && priceFrom.isNotEmpty()) {
                    Text(
                        text = "| From $priceFrom per person",
                        style = TextStyle(
                            color = Color(0xFFCDCDCD),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = AppFonts.fontFamily,
                        ),
                    )
                }
            }
        }

        // Tours count pill, not clickable on its own
        if (toursCount != null && toursCount > 0) {
            // The spacer sits inside the check, so no trailing gap remains when the pill is
            // hidden, as happens for 0 or null.
            Spacer(modifier = Modifier.width(15.dp))
            // The label is built from the count, so 3 becomes "3 tours". The pill's height is
            // fixed at 30dp.
            app.core.ui.IconButton(
                text = "${toursCount} tours",
                modifier = Modifier.height(30.dp),
                iconRes = 12,
                onClick = {},
            )
        }
    }
}
