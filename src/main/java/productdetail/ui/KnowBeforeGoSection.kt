package productdetail.ui

import android.content.Context
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import analytics.AnalyticsLogger
import app.explore.composables.ExpandableSectionGroup
import app.explore.composables.OpeningHourSection
import graphics.effects.ColorUtils
import kotlin.jvm.internal.Ref
import layout.FixedSpacer
import material.SectionDivider

/**
 * A lazy-list item that draws the "Know before you go" group, a 20-unit spacer and an inset
 * divider, then sets visibleFlag to true.
 */
class KnowBeforeGoSection(
    private val sectionItems: List<OpeningHourSection>,
    private val visibleFlag: Ref.BooleanRef,
    private val context: Context,
    private val sku: String,
    private val productName: String
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // On this branch nothing is emitted and visibleFlag keeps its earlier value.
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.y()
        } else {
            val headerList = listOf(
                "go",
            )
            // Unlike the other sections, this event also carries a section_name key alongside
            // section know_before_you_go.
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
            // The arguments are positional; headerList contains a single entry.
            ExpandableSectionGroup(
                454,
                composer,
                "Know before you go",
                sectionItems,
                headerList,
                onHeaderExpand
            )
            val modifier: Modifier = f_2.g(Modifier.Companion, 20f)
            FixedSpacer(composer, modifier)
            var dividerModifier: Modifier = Modifier.Companion
            // The divider is inset 30 units at start and end, and zero top and bottom means no
            // extra vertical space.
            val paddingStart: Float = 30.0f
            val paddingTop: Float = 0.0f
            val paddingEnd: Float = 30.0f
            val paddingBottom: Float = 0.0f
            // mask 10 leaves top and bottom padding at their defaults
            dividerModifier = e_2.l(
                dividerModifier,
                paddingStart,
                paddingTop,
                paddingEnd,
                paddingBottom,
                10
            )
            SectionDivider(1.0f, 438, 0, ColorUtils.fromArgb(4291677645L), composer, dividerModifier)
            // The flag is set only after the group, spacer and divider are drawn.
            visibleFlag.element = true
        }
    }
}
