/*
 * Holds the composable row bodies used by LazyColumnBuilder: a row showing the notification prompt
 * with a 24 dp gap below, and fixed 100 dp spacer rows.
 */
package purchases

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import placeholder.NotificationPromptCard

object PurchasesListContent {
    /**
     * Receives the item index from items(count) but ignores it, so every row is identical.
     */
    val spacerItemTop: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        NotificationPromptCard()
        Spacer(modifier = Modifier.height(24.dp))
    }
    val spacerItemMiddle: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(100.dp)) }
    val spacerItemBottom: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(100.dp)) }
    val spacerItemEnd: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(100.dp)) }
}
