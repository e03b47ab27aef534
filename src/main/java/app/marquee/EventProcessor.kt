package app.marquee

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import events.ViewModelEventDelegate

/**
 * Viewmodel event handler for consuming single events in an unidirectional data flow.
 *
 * @param viewModelEventDelegate Event delegate
 * @param content Event process builder
 */
@Composable
fun <E> EventProcessor(
    viewModelEventDelegate: ViewModelEventDelegate<E>,
    content: @Composable (event: E) -> Unit
) {
    // Null until the flow emits its first event.
    val event = viewModelEventDelegate.events().collectAsState(null).value

    content(event as E)

    // Runs after composition, so content sees the event before it is consumed. A null event is
    // never consumed.
    LaunchedEffect(event) {
        if (event != null) {
            viewModelEventDelegate.consumeEvent()
        }
    }
}
