package app.explore.ui

import android.content.Context
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductCategory
import explore.state.ExploreEffect
import kotlin.jvm.functions.Function1

class CategoriesRow(
    val categories: List<ProductCategory>,
    val context: Context,
    val onCategorySelect: (ExploreEffect) -> Unit
) : Function1<J.D_2, Unit> {
    override fun invoke(LazyRow: J.D_2) {
        val allCategories = categories
        // The count and lookups use one list. CategoryRowItem receives it twice: as the items and
        // as the list searched for click positions.
        LazyRow.a(
            allCategories.size,
            null,
            CategoryItemKeyMapper(CategoryNullKey, allCategories),
            m0.a_2(
                -632812321,
                true,
                CategoryRowItem(allCategories, allCategories, context, onCategorySelect)
            )
        )
    }
}
