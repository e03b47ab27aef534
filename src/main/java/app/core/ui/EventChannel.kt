package app.core.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds a view model's one-off events, oldest first, each until the screen has handled it (two sent at
 * once, such as a modal's Dismissed and a toast, both reach the screen).
 */
class EventChannel<E> {
    private val latest = MutableStateFlow<E?>(null)
    private val pending = ArrayDeque<E>()
    val flow: Flow<E?> = latest

    suspend fun send(event: E) {
        synchronized(pending) { if (latest.value == null) latest.value = event else pending.addLast(event) }
    }

    suspend fun consumeEvent() {
        synchronized(pending) {
            // A state flow keeps equal values as one, so repeats of the handled event go with it.
            while (pending.isNotEmpty() && pending.first() == latest.value) pending.removeFirst()
            latest.value = pending.removeFirstOrNull()
        }
    }
}

/** A view model whose events a screen handles through EventProcessor. */
interface UiStateHolder<E> {
    val events: Flow<E?>

    suspend fun consumeEvent()
}
