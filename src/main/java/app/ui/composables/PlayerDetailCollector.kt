package app.ui.composables

import F.h0_2
import J0.H_2

/**
 * Runs the pointer gesture detector on [scope] with a callback that does nothing.
 */
suspend fun PlayerDetailCollector(scope: H_2) {
    // The trailing lambda is empty, so this adds no behaviour beyond the call itself.
    h0_2.d(scope, null) {}
}
