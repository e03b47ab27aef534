/*
 * Each call launches a coroutine in the given scope that hides the bottom sheet through
 * ProductDetailScreenEffect. The call itself returns at once.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package productdetail.ui

import androidx.compose.material3.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProductDetailLaunchAction(
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetScaffoldState,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch { ProductDetailScreenEffect(sheetState) }
    }
}
