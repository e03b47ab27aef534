package app.explore.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductCategory
import explore.state.ExploreEffect
import kotlin.jvm.functions.Function2

class CategoriesSection(
    val categories: List<ProductCategory>,
    val context: Context,
    val onCategorySelect: (ExploreEffect) -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // A masked value of 2 with composer.s() true only calls composer.y(), and the row is not
        // emitted.
        if ((changed and 0x000b) == 2 && composer.s()) {
            composer.y()
        } else {
            // This is the same J.b_2.b setup as DestinationsListItem2, except that e_2.d gets 20f
            // instead of 16f. The 16f in e_2.l matches.
            J.b_2.b(
                androidx.compose.foundation.layout.e_2.l(Modifier.a_5, 0.0f, 16.0f, 0.0f, 0.0f, 13),
                null,
                androidx.compose.foundation.layout.e_2.d(20.0f, 0.0f, 20.0f, 0.0f, 10),
                false,
                I.d_2.i(8.0f),
                null,
                null,
                false,
                CategoriesRow(categories, context, onCategorySelect),
                composer,
                24966,
                234
            )
        }
    }
}
