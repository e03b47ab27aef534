/*
 * Renders the "Know before you go" block as one lazy list item: an expandable group, a 20 dp gap
 * and an inset divider. Header toggles log "click_product_section" with the sku and product name
 * given at construction. Unlike the two sibling sections, the event also carries a "section_name"
 * key holding the visible title. Composing the item sets the shared flag to true.
 */
package productdetail.ui

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import analytics.AnalyticsLogger
import app.explore.composables.ExpandableSectionGroup
import app.explore.composables.OpeningHourSection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

class KnowBeforeGoSection(
    private val sectionItems: List<OpeningHourSection>,
    private val visibleFlag: Ref.BooleanRef,
    private val context: Context,
    private val sku: String,
    private val productName: String
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        run {
            val headerList = listOf(
                "go",
            )
            // True maps to action "expand" and false to "collapse"; every other key has the same
            // value on every call.
            val onHeaderExpand = { expanded: Boolean ->
                AnalyticsLogger.logEvent(
                    context,
                    "click_product_section",
                    bundleOf(
                        "sku" to sku,
                        "product_name" to productName,
                        "section" to "know_before_you_go",
                        "action" to if (expanded) "expand" else "collapse",
                        "section_name" to "Know before you go",
                    ),
                )
            }
            ExpandableSectionGroup(
                "Know before you go",
                sectionItems,
                headerList,
                onHeaderExpand
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The 30-unit start and end insets keep the divider clear of both edges.
            HorizontalDivider(modifier = Modifier.padding(start = 30.dp, end = 30.dp), thickness = 1.dp, color = Color(0xFFCDCDCD))
            // Written on every composition; because it is a plain Ref and not Compose state, the
            // write causes no recomposition.
            visibleFlag.element = true
        }
    }
}
