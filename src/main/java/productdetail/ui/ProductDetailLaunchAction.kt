package productdetail.ui

import c0.X_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns at once; the effect runs in scope and stops if scope is cancelled.
 */
class ProductDetailLaunchAction(
    private val scope: CoroutineScope,
    private val sheetState: X_2,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch { ProductDetailScreenEffect(sheetState) }
    }
}
