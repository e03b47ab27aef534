package app.explore.ui

import android.content.Context
import androidx.compose.runtime.Composer
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductCategory
import components.TitledSection
import explore.state.ExploreEffect
import kotlin.jvm.functions.Function2

class ExploreAllToursSection(
    val categories: List<ProductCategory>,
    val context: Context,
    val onCategorySelect: (ExploreEffect) -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // A masked value of 2 with composer.s() true only calls composer.y(), and the section is
        // skipped.
        if ((changed and 0x000b) == 2 && composer.s()) {
            composer.y()
        } else {
            // Title and tags are fixed. The categories list reaches the cards unchanged through
            // CategoriesSection and CategoriesRow.
            TitledSection(
                "Explore all tours",
                null,
                null,
                listOf("all", "tours"),
                m0.b_2.c(
                    1890067791,
                    composer,
                    CategoriesSection(categories, context, onCategorySelect)
                ),
                composer,
                27702,
                4
            )
        }
    }
}
