/*
 * Lays out an explore section as one column: a header row with an optional highlighted title and
 * action button, an optional subtitle, an optional country chip row, then the caller's content.
 * Each optional piece is drawn only when its argument is non-null, so callers switch parts on or
 * off by passing null.
 */
package app.core.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import app.theme.HighlightColor
import app.theme.SubtitleColor
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations

@Composable
fun showExploreContent(
    modifier: Modifier,
    horizontalPadding: Dp,
    title: String?,
    subtitle: String?,
    highlights: List<String>,
    actionLabel: String? = null,
    destinations: List<Destinations>? = null,
    selectedCountry: String? = null,
    onCountryClick: (Int) -> Unit = {},
    onAction: () -> Unit = {},
    content: @Composable () -> Unit
) {
    // The caller's modifier applies only to this outer column, while the inner parts get the
    // horizontal padding one by one.
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.padding(horizontal = horizontalPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            title?.let { highlightText(fullText = it, highlights = highlights, highlightColor = HighlightColor) }
            // The weighted spacer takes all free width in the row, which pushes the action button
            // to the right edge even when the title is null.
            Spacer(modifier = Modifier.weight(1f))
            actionLabel?.let { OutlinedButton(it,modifier = Modifier, onClick = { onAction() }) }
        }
        // The 8dp vertical padding and the 16dp spacer both sit inside this block, so with no
        // subtitle the chip row comes right under the header.
        subtitle?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(horizontal = horizontalPadding)
                    .padding(top = 8.dp, bottom = 8.dp),
                style = TextStyle(
                    color = SubtitleColor,
                    fontWeight = FontWeight(500),
                    fontSize = 16.sp,
                    fontFamily = AppFonts.fontFamily
                )
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        // A null list and an empty list both skip the chip row. The chip row reports an Int, and
        // that value goes straight to onCountryClick.
        destinations?.takeIf { it.isNotEmpty() }
            ?.let {
                countryChipRow(
                    countries = it,
                    selectedName = selectedCountry,
                    onChipSelected = onCountryClick
                )
            }

        // The caller's content always comes last, below whichever optional parts were shown.
        content()
    }
}
