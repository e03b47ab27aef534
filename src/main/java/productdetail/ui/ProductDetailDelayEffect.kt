package productdetail.ui

import c0.X_2

/**
 * Suspends on the sheet call; callers must run it in a coroutine.
 */
suspend fun ProductDetailDelayEffect(sheetState: X_2) {
    sheetState.a.b()
}
