package productdetail.ui

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Ref
import layout.FixedSpacer

internal class ProductSpacerItemD(
    private val visibleFlag: Ref.BooleanRef
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // With masked flags equal to 16 and composer.s() true, nothing is emitted and visibleFlag
        // keeps its value.
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.y()
        } else {
            val modifier: Modifier = f_2.g(Modifier.Companion, 60f)
            FixedSpacer(composer, modifier)
            // The flag is set to false only after the 60-unit spacer has been emitted.
            visibleFlag.element = false
        }
    }
}
