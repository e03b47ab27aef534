/*
 * Compose building blocks for experience items: a pill that shows a story count, a fixed-width
 * image card, a playback card with the count and a play or pause icon laid over its image, and a
 * titled horizontal strip of interest points. Both cards draw their image and numbered label only
 * when the item has an image file and loadImage returns a bitmap for it. InterestPointsRow numbers
 * its items from one and passes each to ItemCard. The map overload of PlaybackItemRow turns the
 * generic item callbacks into an item id and the item's first story.
 */
package app.experience.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import com.ralvaren.ralvaren.R
import com.zaldelix.feature.experience.domain.model.Item
import com.zaldelix.feature.experience.domain.model.Story

/**
 * RoundedCornerShape(50) is a percentage, so the pill has fully round ends. The caller's modifier
 * goes on the outer Box, and PlaybackItemRow uses it to place the pill in a corner with padding.
 */
@Composable
fun StoryCount(modifier: Modifier = Modifier, count: Int) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .background(Color(0xFF1D2548)),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 15.dp, vertical = 9.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription keeps this decorative icon out of accessibility, so the
            // count text alone carries the meaning.
            Image(
                painter = painterResource(id = R.drawable.ic_story_count),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.CenterVertically)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = count.toString(),
                modifier = Modifier.align(Alignment.CenterVertically),
                style = TextStyle(
                    color = Color(0xFFFFFFFF),
                    fontSize = 12.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = AppFonts.fontFamily
                )
            )
        }
    }
}
/**
 * The modifier parameter is applied to the Image, not the Column, so callers cannot change the
 * 130dp width or the padding. The default textColor 4279637526 equals 0xFF161616, the title colour
 * PlaybackItemRow uses.
 */
@Composable
fun ItemCard(modifier: Modifier = Modifier, item: Item, index: Int, textColor: Color = Color(4279637526L), onClick: () -> Unit = {}) {
    Column(
        modifier = Modifier
            .padding(8.dp)
            .width(130.dp)
            .clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // If imageFile is null or loadImage gives null, the card is an empty Column that still
        // takes the padding and the 130dp width and still reacts to taps.
        item.imageFile?.let { imageFile ->
            loadImage(imageFile)?.let { image ->
                Image(
                    bitmap = image,
                    contentDescription = "$index. ${item.name}",
                    modifier = modifier
                        .clip(RoundedCornerShape(8.dp))
                        .fillMaxWidth()
                        .height(172.dp),
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.height(8.dp))
                // start alignment overrides the Column's centring for the label only. Two lines at
                // most, then an ellipsis.
                Text(
                    text = "$index. ${item.name}",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .align(Alignment.Start),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyle(
                        color = textColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = AppFonts.fontFamily
                    )
                )
            }
        }
    }
}
/**
 * A tap anywhere on the card calls onPlayClick. isPlaying only chooses between the pause and the
 * play icon; this composable keeps no playback state of its own.
 */
@Composable
fun PlaybackItemRow(
    item: Item,
    index: Int,
    onPlayClick: (Item) -> Unit = {},
    onDetailsClick: (Item) -> Unit = { item -> },
    isPlaying: Boolean
) {
    Column(
        modifier = Modifier
            .padding(8.dp)
            .width(180.dp)
            .clickable { onPlayClick(item) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Box stacks its children in order, so the count pill and the icon draw over the
        // image. Because the icon has its own clickable inside the card's clickable, a tap on the
        // icon goes to onDetailsClick and not to onPlayClick.
        Box(
            modifier = Modifier.clip(RoundedCornerShape(8.dp))
        ) {
            // Without a loadable image the rest of the card is left out
            val image = item.imageFile?.let { loadImage(it) } ?: return@Column
            // Crop fills the full-width, 100dp-high area and trims whatever part of the image does
            // not fit.
            Image(
                bitmap = image,
                contentDescription = "$index. ${item.name}",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp),
                contentScale = ContentScale.Crop
            )

            // Story count box in the bottom-start corner
            StoryCount(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(9.dp),
                count = item.stories?.size ?: 0
            )

            // Play / pause icon in the bottom-end corner
            Image(
                painter = painterResource(id = if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play),
                contentDescription = if (isPlaying) "Pause" else "Play",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(9.dp)
                    .size(35.dp)
                    .clickable { onDetailsClick(item) }
            )
        }

        // The spacer and title are reached only when the image loaded, because of the early return
        // above.
        Spacer(modifier = Modifier.height(8.dp))

        // The title colour is fixed here, unlike ItemCard, which takes textColor as a parameter.
        Text(
            text = "$index. ${item.name}",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .align(Alignment.Start),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyle(
                color = Color(0xFF161616),
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = AppFonts.fontFamily
            )
        )
    }
}
/**
 * The map's stop row: a tap on the card selects the stop by id, a tap on its play icon plays the
 * stop's first story; a highlighted stop (one holding the story playing) shows the pause icon.
 */
@Composable
fun PlaybackItemRow(
    tourItem: Item,
    position: Int,
    onItemClick: (Int?) -> Unit,
    onStoryIconClick: (Story) -> Unit,
    highlightItem: Boolean
) {
    // The named arguments item and index select the generic overload. A card tap passes the item's
    // id. An icon tap passes the first story, so for stories [s1, s2] onStoryIconClick gets s1;
    // when stories is null or empty, nothing is called.
    PlaybackItemRow(
        item = tourItem,
        index = position,
        onPlayClick = { onItemClick(it.id) },
        onDetailsClick = { it.stories?.firstOrNull()?.let(onStoryIconClick) },
        isPlaying = highlightItem
    )
}
/**
 * A full-width column with a fixed header above a lazily composed horizontal strip of cards.
 */
@Composable
fun InterestPointsRow(interestPoints: List<Item>, showLabels: Boolean) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Header
        Text(
            text = stringResource(R.string.title_interest_points),
            modifier = Modifier
                .padding(horizontal = 16.dp),
            style = TextStyle(
                color = Color(0xFF161616),
                fontSize = 22.sp,
                fontWeight = FontWeight(600),
                fontFamily = AppFonts.fontFamily
            )
        )
        // This gap separates the header from the strip of cards.
        Spacer(modifier = Modifier.height(20.dp))

        // List of points of interest
        LazyRow {
            // itemsIndexed counts from zero, so adding one makes the first card read "1. name".
            // Each card keeps ItemCard's default colour and its empty onClick, so a tap does
            // nothing.
            itemsIndexed(interestPoints) { i, point ->
                ItemCard(item = point, index = i + 1)
            }
        }
    }
}
