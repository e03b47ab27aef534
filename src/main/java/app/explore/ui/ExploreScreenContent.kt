/*
 * Draws the explore screen for one ExploreState: a box node holds ExploreContent, built from the
 * stored destination lists, products, categories, the selected destination and the expanded flag,
 * and an ErrorView follows when state.error is set. Destination and category taps go through
 * handlers that wrap model, while the expand callback is kept in the composer and rebuilt only
 * when needed.
 */
package app.explore.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductCategory
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductResponse
import com.ralvaren.ralvaren.app.feature.explore.ui.ExploreViewModel
import e0.o1_2
import e0.t1_2
import errors.ErrorView
import explore.state.ExploreState
import kotlin.jvm.functions.Function2

class ExploreScreenContent(
    val state: ExploreState,
    val expanded: o1_2<Boolean>,

    val topDestinations: List<Destinations>,
    val nearbyDestinations: List<Destinations>,
    val museumDestinations: List<Destinations>,
    val parkDestinations: List<Destinations>,
    val eventDestinations: List<Destinations>,
    val products: List<ProductResponse>,
    val productCategories: List<ProductCategory>,
    val onExpandedChange: (Boolean) -> Unit,
    val model: ExploreViewModel
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // 0x000b keeps bits 8, 2 and 1, so only a changed value with bit 2 set and the other two
        // clear, such as 2 or 6, can skip drawing, and only if composer.s() is also true.
        if ((changed and 0x000b) == 2 && composer.s()) {
            composer.y()
        } else {
            val fill = androidx.compose.foundation.layout.f_2.c
            Modifier.a_5.f(fill)
            val modifier = androidx.compose.foundation.a_2.b(fill, graphics.effects.B_2.g, x0.c0_2.a)
            val measurePolicy = I.i_2.e(q0.b_2.a_2.b, false)
            val keyHash = composer.E()
            val localMap = composer.A()
            val materializedModifier = androidx.compose.ui.c_2.c(composer, modifier)
            val factory = P0.g_2.a_2.b_4

            // Full-size box node holding the explore content
            if (composer.w() == null) {
                // Reached when composer.w() returns null: after U0.e_2.M() runs, a
                // NullPointerException ends the call, so nothing below runs.
                U0.e_2.M()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.v(factory)
            } else {
                composer.B()
            }
            t1_2.a(composer, measurePolicy, P0.g_2.a_2.f_3)
            t1_2.a(composer, localMap, P0.g_2.a_2.e_4)
            val setKeyHash = P0.g_2.a_2.i
            if (composer.m() || composer.f() != keyHash) {
                I3.a_2.w(keyHash, composer, keyHash, setKeyHash)
            }
            t1_2.a(composer, materializedModifier, P0.g_2.a_2.c_5)

            // selectedDestination and the expanded value are read once here, so each invocation
            // passes a snapshot to ExploreContent.
            val selectedDestination = state.selectedDestination
            val isExpanded = expanded.value
            // A new ExpandedChangeAction is built and handed to composer.D only when
            // composer.K(onExpandedChange) is true or composer.f() returns the Composer.a_2.b
            // marker; otherwise the returned value is reused and cast back.
            composer.L(1487039259)
            val callbackChanged = composer.K(onExpandedChange)
            var expandedCallback = composer.f()
            if (callbackChanged || expandedCallback === Composer.a_2.b) {
                expandedCallback = ExpandedChangeAction(onExpandedChange)
                composer.D(expandedCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val onExpandedChangeRemembered = expandedCallback as (Boolean) -> Unit
            composer.C()
            // Unlike the expand callback, both handlers are created fresh on every invocation, and
            // each wraps model.
            val onDestinationSelect = DestinationSelectHandler(model)
            val onCategorySelect = CategorySelectHandler(model)
            ExploreContent(
                topDestinations,
                nearbyDestinations,
                museumDestinations,
                parkDestinations,
                eventDestinations,
                products,
                productCategories,
                selectedDestination,
                isExpanded,
                onExpandedChangeRemembered,
                onDestinationSelect,
                onCategorySelect,
                composer,
                19173960,
                0
            )
            composer.I()
            // ErrorView comes after ExploreContent and composer.I(), and only while state.error is
            // true.
            if (state.error) {
                ErrorView(0, composer)
            }
        }
    }
}
