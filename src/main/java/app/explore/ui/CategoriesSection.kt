/*
 * Lays the categories out as a horizontally scrolling row of category cards and reports a tapped
 * category through onCategorySelect.
 */
package app.explore.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductCategory
import explore.state.ExploreEffect

@Composable
fun CategoriesSection(
    categories: List<ProductCategory>,
    context: Context,
    onCategorySelect: (ExploreEffect) -> Unit
) {
    // With the fixed 100dp card width, three categories take 20 + 100 + 8 + 100 + 8 + 100 + 20 =
    // 356dp of row content, and a row wider than the screen scrolls.
    LazyRow(
        modifier = Modifier.padding(top = 16.dp),
        contentPadding = PaddingValues(start = 20.dp, end = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        CategoriesRow(categories, context, onCategorySelect)
    }
}
