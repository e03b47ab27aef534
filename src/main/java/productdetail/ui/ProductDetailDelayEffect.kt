/*
 * Expands the bottom sheet and suspends until the expand call returns.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package productdetail.ui

import androidx.compose.material3.BottomSheetScaffoldState

suspend fun ProductDetailDelayEffect(sheetState: BottomSheetScaffoldState) {
    sheetState.bottomSheetState.expand()
}
