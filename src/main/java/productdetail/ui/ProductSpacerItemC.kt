package productdetail.ui

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Ref
import layout.FixedSpacer

class ProductSpacerItemC(
    private val visibleFlag: Ref.BooleanRef
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // If the masked flags equal 16 and composer.s() holds, this item emits nothing and does
        // not change visibleFlag.
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.y()
        } else {
            val modifier: Modifier = f_2.g(Modifier.Companion, 60f)
            FixedSpacer(composer, modifier)
            // The flag is cleared only on the branch that draws the 60-unit spacer.
            visibleFlag.element = false
        }
    }
}
