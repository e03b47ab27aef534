package app.core.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds a view model's latest one-off event until the screen has handled it.
 */
class EventChannel<E> {
    private val latest = MutableStateFlow<E?>(null)
    val flow: Flow<E?> = latest

    suspend fun send(event: E) {
        latest.value = event
    }

    suspend fun consumeEvent() {
        latest.value = null
    }
}

/** A view model whose events a screen handles through EventProcessor. */
interface UiStateHolder<E> {
    val events: Flow<E?>

    suspend fun consumeEvent()
}
