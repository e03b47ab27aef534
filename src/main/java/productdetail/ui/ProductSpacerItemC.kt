/*
 * A lazy list item made of a 60 dp spacer; on every composition it also clears the flag, which the
 * expandable sections set to true.
 */
package productdetail.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Ref
import androidx.compose.ui.unit.dp

class ProductSpacerItemC(
    private val visibleFlag: Ref.BooleanRef
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Spacer(modifier = Modifier.height(60.dp))
        visibleFlag.element = false
    }
}
