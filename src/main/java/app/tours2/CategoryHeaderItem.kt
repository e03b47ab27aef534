/*
 * Draws one full-width header row for a product category in a lazy list: a 40dp icon chosen by
 * category id, an 8dp gap, then the category name in large semibold text. The category is fixed
 * when the item is built, so each header needs its own instance.
 */
package app.tours2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvaren.ralvaren.R
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductCategory
import app.theme.AppFonts

class CategoryHeaderItem(
    private val category: ProductCategory
) {
    @Composable
    fun LazyItemScope.invoke() {
        // Only four ids have their own icon. Any other id falls back to the places-to-visit
        // drawable, so a new category that needs a distinct icon needs a branch added here.
        val iconId = when (category.id) {
            8526 -> R.drawable.ic_places_to_visit
            9799 -> R.drawable.ic_tours
            8527 -> R.drawable.ic_whats_on
            9974 -> R.drawable.ic_walks
            else -> R.drawable.ic_places_to_visit
        }
        // A null name shows the literal "Category" rather than an empty row.
        val title = category.name ?: "Category"
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = iconId),
                contentDescription = "Icon",
                modifier = Modifier.size(40.dp),
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The text fills the width left after the icon and gap, so long names wrap inside that
            // space.
            BasicText(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp),
                style = TextStyle(
                    color = Color(0xFF161616),
                    fontSize = 24.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = AppFonts.fontFamily
                )
            )
        }
    }
}
