/*
 * Holds reusable composable lambdas for a search screen: a search icon, a title, list header and
 * divider rows, a grid placeholder cell and an image placeholder. Storing them as values in an
 * object lets callers pass the same lambda instance each time instead of creating a new one on
 * every recomposition. Colors and typography come from FinancialConnectionsTheme, and the title
 * text comes from a string resource.
 */
package tellalio.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.stripe.android.financialconnections.R
import com.stripe.android.financialconnections.features.institutionpicker.ImagePlaceholder
import com.stripe.android.financialconnections.ui.theme.FinancialConnectionsTheme
import components.PlaceholderItems

object TellaLioComposableSingletons {
    /**
     * Icon tinted with the theme's secondary text color; its description is a fixed literal rather
     * than a string resource.
     */
    val SearchIconLambda: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = "Search icon",
                tint = FinancialConnectionsTheme.colors.textSecondary
            )
        }
    val TitleLambda: @Composable () -> Unit =
        @Composable {
            Text(
                text = stringResource(R.string.stripe_choose_your_bank),
                color = FinancialConnectionsTheme.colors.textPrimary,
                style = FinancialConnectionsTheme.typography.subtitle

            )
        }
    /**
     * The LazyItemScope receiver fits it to item {} in a lazy list; the full-width Box pins the
     * placeholder items to the start, vertically centered.
     */
    val HeaderItemLambda: @Composable LazyItemScope.() -> Unit =
        @Composable {
            Box(
                contentAlignment = Alignment.CenterStart,
                modifier = Modifier.fillMaxWidth()
            ) {
                PlaceholderItems()
            }
        }
    val DividerItemLambda: @Composable LazyItemScope.() -> Unit =
        @Composable {
            // The divider spans the row width minus 24dp on each side and adds 8dp above and
            // below.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 24.dp,
                        vertical = 8.dp
                    ),
                color = FinancialConnectionsTheme.colors.divider
            )
        }
    /**
     * Grid-cell variant with a LazyGridItemScope receiver; the placeholder items are drawn with no
     * wrapper.
     */
    val SpacerItemLambda: @Composable LazyGridItemScope.() -> Unit =
        @Composable {
            PlaceholderItems()
        }
    /**
     * The BoxWithConstraintsScope receiver makes it BoxWithConstraints content; it only draws
     * ImagePlaceholder.
     */
    val ImageLambda: @Composable BoxWithConstraintsScope.() -> Unit =
        @Composable {
            ImagePlaceholder()
        }
}
