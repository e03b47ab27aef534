/*
 * Each call returns the bottom sheet's current value without changing it, typed as Any?.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package productdetail.ui

import androidx.compose.material3.BottomSheetScaffoldState

class ProductDetailCartGetter(
    private val sheetState: BottomSheetScaffoldState,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return sheetState.bottomSheetState.currentValue
    }
}
