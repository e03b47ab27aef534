/*
 * Builds a loading skeleton for the tour detail page. TourDetailScaffold remembers one
 * ContentColor and hands it to the header and to each placeholder card, then lays out a lazy list
 * of top bar, header, the recommended-tours title and two cards. TourDetailContent draws one card
 * as plain grey shapes: an image block, two text lines and a row of icon and label bars.
 */
package app.tours

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.core.ColorHelper
import app.core.ui.ContentColor
import app.core.ui.ContentColorScheme
import app.core.ui.shimmerEffect

@Composable
fun TourDetailScaffold(
    backButtonListener: () -> Unit,
    onCartClickListener: () -> Unit
) {
    // Remembered once here so every item below receives this same instance.
    val tour = ColorHelper.rememberContentColor(ContentColorScheme.Default)

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        item { TopBarItem(backButtonListener, onCartClickListener) }
        item { TourDetailHeader(tour) }
        item(content = RecommendedToursSection.sectionContent)
        // The index is ignored; both cards are identical and the count is fixed at two.
        items(2) { TourDetailContentItem(tour) }
    }
}

@Composable
fun TourDetailContent(
    tour: ContentColor
) {
    // Order matters here: the first padding is a 16dp outer margin outside the shimmer and white
    // rounded background, while the last padding(16dp) insets the content inside the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .shimmerEffect(tour)
            .background(Color.White, RoundedCornerShape(12.dp))
            .padding(16.dp)
    ) {

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(180.dp)
                .background(Color.LightGray, RoundedCornerShape(8.dp))
        )

        Spacer(modifier = Modifier.height(12.dp))

        // fillMaxWidth(0.8f) here and 0.5f below take 80% and 50% of the width left inside the
        // card padding.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(16.dp)
                .background(Color.Gray, RoundedCornerShape(4.dp))
        )

        Spacer(modifier = Modifier.height(4.dp))

        Box(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .height(16.dp)
                .background(Color.Gray, RoundedCornerShape(4.dp))
        )

        Spacer(modifier = Modifier.height(12.dp))

        // spacedBy puts 8dp between every child, spacers included, so the 16dp spacer leaves 8 +
        // 16 + 8 = 32dp between the two icon-and-label pairs.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(16.dp)
                    .background(Color.Gray, RoundedCornerShape(2.dp))
            )
            Box(
                modifier = Modifier
                    .width(70.dp)
                    .height(16.dp)
                    .background(Color.Gray, RoundedCornerShape(4.dp))
            )

            Spacer(modifier = Modifier.width(16.dp))

            Box(
                modifier = Modifier
                    .size(16.dp)
                    .background(Color.Gray, RoundedCornerShape(2.dp))
            )
            Box(
                modifier = Modifier
                    .width(90.dp)
                    .height(16.dp)
                    .background(Color.Gray, RoundedCornerShape(4.dp))
            )

            // This weighted spacer takes all leftover width, pushing the 80dp bar to the row's
            // end.
            Spacer(modifier = Modifier.weight(1f))

            Box(
                modifier = Modifier
                    .width(80.dp)
                    .height(16.dp)
                    .background(Color.Gray, RoundedCornerShape(4.dp))
            )
        }
    }
}
