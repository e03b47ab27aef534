package app.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState

@Composable
fun <E> EventProcessor(
    viewModelEventDelegate: UiStateHolder<E>,
    content: @Composable (E) -> Unit
) {

    // This is null until the first event arrives; content runs only for an event.
    val event = viewModelEventDelegate.events.collectAsState(null).value

    if (event != null) content(event)

    // Keyed on the event, so each event is consumed once, after content has rendered it.
    LaunchedEffect( event ) {
        if(event != null){ viewModelEventDelegate.consumeEvent() }
    }
}
