package app.booking.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.ui.showMessage

/**
 * Contenido de la lista de tickets
 */
internal object TicketsListContent {

    /**
     * 16dp gap between ticket items.
     */
    val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
        // Spacer - espacio entre elementos

        Spacer(modifier = Modifier.height(16.dp))

    }

    /**
     * The 250dp spacer pushes the message down in the empty list.
     */
    val noTicketsMessageLambda: @Composable LazyItemScope.() -> Unit = {
        // Spacer - espacio entre elementos

        Spacer(modifier = Modifier.height(250.dp))

        // No tickets message - mensaje cuando no hay tickets

        showMessage(
            "Can't see your purchased tickets? Refresh the page, or contact us at support@guide-app.example"
        )


    }

    /**
     * Same content as noTicketsMessageLambda, so a change to one must be repeated here.
     */
    val noTicketsMessageAltLambda: @Composable LazyItemScope.() -> Unit = {
        // Spacer - espacio entre elementos

        Spacer(modifier = Modifier.height(250.dp))

        // No tickets message - mensaje cuando no hay tickets

        showMessage(
            "Can't see your purchased tickets? Refresh the page, or contact us at support@guide-app.example"
        )

    }

    /**
     * 100dp of space after the last item.
     */
    val bottomSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        // Spacer - espacio entre elementos

        Spacer(modifier = Modifier.height(100.dp))

    }
}
