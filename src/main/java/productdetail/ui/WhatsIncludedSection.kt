/*
 * Renders the what's-included block of a product page: the mandatory, included and excluded item
 * lists, then a 20 dp gap and a divider inset 30 dp on each side. Expanding or collapsing the
 * lists only sends an analytics event. The caller's Ref.BooleanRef is set to true each time the
 * item composes.
 */
package productdetail.ui

import analytics.AnalyticsLogger
import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import app.explore.composables.ItemListsSection
import androidx.compose.material3.HorizontalDivider
import kotlin.jvm.internal.Ref

// ─── WhatsIncludedSection ───────────────────────────────────────
class WhatsIncludedSection(
    private val includedItems: List<String>,
    private val excludedItems: List<String>,
    private val mandatoryItems: String,
    private val expandedFlag: Ref.BooleanRef,
    private val context: Context,
    private val sku: String,
    private val productName: String
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // onToggle receives the new expanded value, which picks the action parameter: true logs
        // expand and false logs collapse, while the section is always reported as whats_included.
        ItemListsSection(
            mandatoryItems = mandatoryItems,
            includedItems = includedItems,
            excludedItems = excludedItems,
            onToggle = { expanded: Boolean ->
                AnalyticsLogger.logEvent(
                    context, "click_product_section", bundleOf(
                        "sku" to sku,
                        "product_name" to productName,
                        "section" to "whats_included",
                        "action" to if (expanded) "expand" else "collapse"
                    )
                )
            }
        )
        val listSpacerHeight = 20.dp
        Spacer(
            modifier = Modifier
                .height(listSpacerHeight)
        )
        val sectionHorizontalPadding = 30.dp
        HorizontalDivider(
            modifier = Modifier
                .padding(
                    start = sectionHorizontalPadding,
                    end = sectionHorizontalPadding
                ),
            color = Color(4291677645)
        )
        // This write runs on every composition, after the divider, and does not depend on
        // onToggle; Ref.BooleanRef is not Compose state, so changing it triggers no recomposition.
        expandedFlag.element = true
    }
}
