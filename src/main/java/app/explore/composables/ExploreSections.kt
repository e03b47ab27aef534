/*
 * Five composables forward a title, subtitle and highlight list to showExploreContent, and they
 * differ only in which optional arguments they fill in: a view-all action, a custom horizontal
 * padding, or destination chips with a selected value. A null items list becomes an empty
 * highlight list through orEmpty, so callers may pass null. The horizontal padding is fixed at
 * 20.dp, except in sectionWithPadding when it gets a non-null value. None of them keeps state, so
 * each call just hands its arguments to the shared content function.
 */
package app.explore.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations

// Thin wrappers around app.core.ui.showExploreContent for the common section shapes.

@Composable
fun sectionWithViewAll(
    title: String?,
    subtitle: String?,
    viewAllLabel: String? = null,
    viewAllClickListener: () -> Unit,
    items: List<String>?,
    content: @Composable () -> Unit
) {
    // The listener is wrapped in a new lambda instead of being passed directly, and a null
    // viewAllLabel is forwarded unchanged as a null label.
    app.core.ui.showExploreContent(
        modifier = Modifier,
        horizontalPadding = 20.dp,
        title = title,
        subtitle = subtitle,
        highlights = items.orEmpty(),
        actionLabel = viewAllLabel,
        onAction = { viewAllClickListener() },
        content = content,
    )
}

@Composable
fun sectionWithPadding(
    title: String?,
    subtitle: String?,
    padding: Dp? = null,
    items: List<String>?,
    content: @Composable () -> Unit
) {
    // A null padding falls back to 20.dp. For example, padding = null gives 20.dp and padding =
    // 8.dp gives 8.dp. No action label or handler is passed.
    app.core.ui.showExploreContent(
        modifier = Modifier,
        horizontalPadding = padding ?: 20.dp,
        title = title,
        subtitle = subtitle,
        highlights = items.orEmpty(),
        content = content,
    )
}

/**
 * Omits the view-all label and handler, so showExploreContent uses its own defaults for both.
 */
@Composable
fun plainSection(
    title: String?,
    subtitle: String?,
    items: List<String>?,
    content: @Composable () -> Unit
) {
    app.core.ui.showExploreContent(
        modifier = Modifier,
        horizontalPadding = 20.dp,
        title = title,
        subtitle = subtitle,
        highlights = items.orEmpty(),
        content = content,
    )
}

@Composable
fun sectionWithViewAllKey(
    title: String?,
    subtitle: String?,
    viewAllLabel: String? = null,
    viewAllClickListener: () -> Unit,
    items: List<String>?,
    content: @Composable () -> Unit
) {
    // Passes exactly the same arguments as sectionWithViewAll, so both produce the same call for
    // the same inputs.
    app.core.ui.showExploreContent(
        modifier = Modifier,
        horizontalPadding = 20.dp,
        title = title,
        subtitle = subtitle,
        highlights = items.orEmpty(),
        actionLabel = viewAllLabel,
        onAction = { viewAllClickListener() },
        content = content,
    )
}

@Composable
fun destinationChips(
    title: String?,
    subtitle: String?,
    items: List<String>?,
    destinations: List<Destinations>?,
    selectedChip: String?,
    onChipSelected: (Int) -> Unit,
    content: @Composable () -> Unit
) {
    // selectedChip goes in as selectedCountry and onChipSelected as onCountryClick, which reports
    // an Int. Unlike items, destinations is forwarded still nullable.
    app.core.ui.showExploreContent(
        modifier = Modifier,
        horizontalPadding = 20.dp,
        title = title,
        subtitle = subtitle,
        highlights = items.orEmpty(),
        destinations = destinations,
        selectedCountry = selectedChip,
        onCountryClick = onChipSelected,
        content = content,
    )
}
