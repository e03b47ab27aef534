package productdetail.ui

import c0.X_2

/**
 * Suspends until the sheet call returns, so it needs a coroutine.
 */
suspend fun ProductDetailScreenEffect(sheetState: X_2) {
    sheetState.a.d()
}
