/*
 * Adapts a MapLoadingState callback into a Function1 by forwarding each state unchanged.
 */
package app.ui.composables

import map.MapLoadingState

class ItemClickWrapper(private val callback: (MapLoadingState) -> Unit) : Function1<MapLoadingState, Unit> {
    override fun invoke(state: MapLoadingState) {
        callback(state)
    }
}
