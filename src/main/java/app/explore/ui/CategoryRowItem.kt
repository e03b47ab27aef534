package app.explore.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductCategory
import app.explore.composables.CategoryCard
import explore.state.ExploreEffect
import kotlin.jvm.functions.Function4

class CategoryRowItem(
    val categories: List<ProductCategory>,
    val allCategories: List<ProductCategory>,
    val context: Context,
    val onCategorySelect: (ExploreEffect) -> Unit
) : Function4<J.c_2, Int, Composer, Int, Unit> {
    override fun invoke(
        item: J.c_2,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var changed2 = changed
        // These bits are filled only when the caller left them zero. K(item) picks 4 over 2, and
        // i(index) picks 32 over 16.
        if ((changed and 6) == 0) {
            changed2 = changed2 or (if (composer.K(item)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            changed2 = changed2 or (if (composer.i(index)) 32 else 16)
        }
        // Example: changed 0 with both checks true gives 36. 36 and 0x93 is 0, not 146, so the
        // card is drawn.
        if ((changed2 and 0x93) == 146 && composer.s()) {
            composer.y()
        } else {
            // index must be valid for categories. The click position is looked up in
            // allCategories, which CategoriesRow sets to this same list, so it equals index unless
            // entries repeat.
            val category = categories[index]

            CategoryCard(
                androidx.compose.foundation.layout.f_2.g(
                    androidx.compose.foundation.layout.f_2.s(
                        androidx.compose.foundation.layout.e_2.h(Modifier.a_5, 0.0f),
                        100.0f
                    ),
                    150.0f
                ),
                category.id,
                category.name,
                CategoryClickAction(allCategories, category, context, onCategorySelect),
                composer,
                6,
                0
            )
        }
    }
}
