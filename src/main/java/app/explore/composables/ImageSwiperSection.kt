/*
 * Shows a 250dp-tall horizontal pager of URL images, each cropped to fill its page and dimmed by a
 * 40% black overlay, with page dots at the bottom when there is more than one image. A coroutine
 * watches the pager's current page through a snapshot flow. It reports each change to onPageChange
 * as (previous, new) page indices, keeping its own remembered copy of the last page to compare
 * against.
 */
package app.explore.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState

@Composable
fun ImageSwiperSection(
    imageUrls: List<String>,
    onPageChange: (Int, Int) -> Unit = { _, _ -> } // Callback for page changes
) {
    val pagerState = rememberPagerState(initialPage = 0)

    // Track current page for comparison
    val currentPage = remember { mutableIntStateOf(pagerState.currentPage) }
    // Wrapping the callback lets the long-running effect below always call the newest onPageChange
    // without restarting the collection.
    val latestOnPageChange = rememberUpdatedState(onPageChange)


    // Keyed on the remembered pager state, so the collection starts once and is not relaunched on
    // recomposition.
    LaunchedEffect(pagerState) {
        // The first emission is page 0, which equals the stored value, so nothing is reported at
        // start.
        snapshotFlow { pagerState.currentPage }
            .collect { page ->
                if (page != currentPage.intValue) {
                    // The callback runs before the stored page is updated, so swiping from page 0
                    // to 1 calls onPageChange(0, 1) and then stores 1.
                    latestOnPageChange.value(currentPage.intValue, page) // Notify change
                    currentPage.intValue = page
                }
            }
    }

    Box(
        modifier = Modifier
            .height(250.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The page count equals the list size, and each page indexes imageUrls by its page number.
        HorizontalPager(
            count = imageUrls.size,
            state = pagerState,
            modifier = Modifier.fillMaxSize()
        ) { page ->
            Box(contentAlignment = Alignment.TopStart) {
                // Image
                AsyncImage(
                    model = imageUrls[page],
                    contentDescription = "Image $page",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )

                // Dark overlay
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.4f), RectangleShape) // 40% black
                )

            }
        }

        // Position dots at the bottom

        if (imageUrls.size>1){
            // Dots appear only with two or more images.
            HorizontalPagerIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 8.dp),
                activeColor = Color.White,
                inactiveColor = Color.Gray
            )

        }

    }
}
