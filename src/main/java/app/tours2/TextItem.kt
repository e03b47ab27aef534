/*
 * Adds one lazy item showing flattened text, where null text becomes an empty string.
 */
package app.tours2

import androidx.compose.foundation.lazy.LazyListScope

fun LazyListScope.TextItem(text: String?) {
    item {
        ExpandableText(
            if (text != null) text.flattenNewlines() else "",
            onReadMoreClick = NoOpBooleanHandler
        )
    }
}
