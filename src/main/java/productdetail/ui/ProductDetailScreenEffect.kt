/*
 * Hides the bottom sheet and suspends until the hide call returns; ProductDetailLaunchAction
 * launches it.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package productdetail.ui

import androidx.compose.material3.BottomSheetScaffoldState

suspend fun ProductDetailScreenEffect(sheetState: BottomSheetScaffoldState) {
    sheetState.bottomSheetState.hide()
}
