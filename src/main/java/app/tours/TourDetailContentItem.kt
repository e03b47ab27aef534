/*
 * Wraps one TourDetailContent card with spacing below it, so list items built from it stack with a
 * fixed gap.
 */
package app.tours

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.ColorHelper
import app.core.ui.ContentColor
import app.core.ui.ContentColorScheme

@Composable
fun TourDetailContentItem(
    tour: ContentColor
) {
    TourDetailContent(
        tour = tour
    )
    // The 24dp spacer follows each card, so consecutive cards sit 24dp apart.
    Spacer(
        modifier = Modifier.height(24.dp)
    )
}

/** One placeholder card with its own shimmer, shown while tours load. */
@Composable
fun PlaceholderContent() = TourDetailContentItem(ColorHelper.rememberContentColor(ContentColorScheme.Default))
