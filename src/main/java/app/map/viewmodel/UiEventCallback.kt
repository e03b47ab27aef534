/*
 * Wraps a handler lambda as a function object; each invoke forwards the event unchanged.
 */
package app.map.viewmodel

import map.MapLoadingState

internal class UiEventCallback(
    private val onEvent: (MapLoadingState) -> Unit,
) : (MapLoadingState) -> Unit {
    override fun invoke(event: MapLoadingState) = onEvent(event)
}
