/*
 * Draws one row of a story list: a fixed-height card whose background, border and label colours
 * follow the story's lowercased category type, with the title, the first category value and its
 * icon, and a formatted duration. The leading slot shows the row index, or an animated bar
 * visualizer when the story is selected, with the play or pause look taken from the view model's
 * isPlaying flag. AudioVisualizer keeps its bar heights in remembered state, and
 * AudioVisualizerLoop rewrites that state on a timer while each bar animates to its new height.
 * Stories of type "themes" also get a difficulty badge of four dots, drawn over the card's
 * top-right edge.
 */
package tour.composables

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zaldelix.feature.experience.domain.model.Story
import app.theme.AppFonts
import theme.DefaultTextColor
import theme.DifficultyActiveColor
import theme.DifficultyInactiveColor
import theme.InfoBackgroundColor
import theme.InfoTextColor
import theme.ThemesColor
import theme.TipsBackgroundColor
import theme.TipsBorderColor
import theme.TipsTextColor
import util.categoryIconRes
import app.map.viewmodel.MapViewModel

/**
 * Draws one filled, outlined circle, with heightDp used as both width and height in dp.
 */
@Composable
fun DifficultyIcon(fillColor: Color, heightDp: Float, strokeColor: Color) {
    Box(
        modifier = Modifier
            .size(heightDp.dp)
            .background(fillColor, CircleShape)
            .border(1.dp, strokeColor, CircleShape)
    )
}

/**
 * Draws barCount thin vertical bars whose heights move when AudioVisualizerLoop writes new heights
 * into state; the bars use activeColor only while playbackState is Playing.
 */
@Composable
fun AudioVisualizer(
    modifier: Modifier = Modifier,
    barCount: Int = 4,
    barWidth: Float = 1.5f,
    playbackState: PlaybackState,
    activeColor: Color = Color.Red,
    inactiveColor: Color = Color.Gray
) {
    // Every bar starts at 8 dp, so the first frame has even bars before the loop writes its first
    // heights.
    val heights = remember { mutableStateOf(List(barCount) { 8f }) }
    // Keying on playbackState cancels the running loop and starts a new one with the new state.
    // Without the key the loop would keep the state it was first given.
    LaunchedEffect(playbackState) {
        // Never returns on its own: it writes heights every 180 ms until this effect is cancelled.
        AudioVisualizerLoop(playbackState, barCount, heights)
    }
    Box(
        modifier = modifier.padding(4.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(1.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One bar per stored height. animateFloatAsState smooths each jump, for example from
            // 14 to 2 dp when playback pauses, instead of snapping.
            heights.value.forEach { h ->
                val animated by animateFloatAsState(targetValue = h, label = "")
                // The rounded clip is applied before the background, so the rectangle fill is
                // drawn with rounded corners.
                Box(
                    modifier = Modifier
                        .width(barWidth.dp)
                        .height(animated.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .background(if (playbackState == PlaybackState.Playing) activeColor else inactiveColor, RectangleShape)
                )
            }
        }
    }
}

/**
 * Turns a difficulty word into four coloured dots, matched without regard to case.
 */
@Composable
fun DifficultyRating(difficulty: String) {
    val normalized = difficulty.lowercase()
    val active = DifficultyActiveColor
    val inactive = DifficultyInactiveColor
    // Counts of active dots: "easy" 1, "mild" 2, "difficult" 3, "hard" 4. Any other string,
    // including the empty string passed for a missing difficulty, shows four inactive dots.
    val states = when (normalized) {
        "easy" -> listOf(active, inactive, inactive, inactive)
        "mild" -> listOf(active, active, inactive, inactive)
        "hard" -> listOf(active, active, active, active)
        "difficult" -> listOf(active, active, active, inactive)
        else -> listOf(inactive, inactive, inactive, inactive)
    }
    Row(modifier = Modifier.padding(start = 4.dp, end = 4.dp), horizontalArrangement = Arrangement.spacedBy(3.dp)) {
        // Each dot is 10 dp across, with the same outline colour whichever state it shows.
        states.forEach { DifficultyIcon(it, 10f, Color(0xFF5296A5)) }
    }
}

/**
 * Clicking anywhere in the padded outer box calls onClick. index is shown as text exactly as
 * given, with no offset added.
 */
@Composable
fun StoryListItem(
    viewModel: MapViewModel,
    modifier: Modifier = Modifier,
    index: Int,
    story: Story,
    onClick: () -> Unit
) {
    // A null category or type gives a null key, which falls to the else branches of all three
    // colour choices below.
    val type = story.category?.type?.lowercase()
    val isActive = story.isSelected
    val backgroundColor = when (type) {
        "cultural activity" -> Color.LightGray
        "themes" -> Color.White
        "info" -> InfoBackgroundColor
        "quiz" -> Color.LightGray
        "tips" -> TipsBackgroundColor
        else -> Color.White
    }
    // Unknown types get the themes border on a white background, so they look like "themes" rows
    // but without the difficulty badge.
    val borderColor = when (type) {
        "cultural activity" -> Color.LightGray
        "themes" -> ThemesColor
        "info" -> InfoBackgroundColor
        "quiz" -> Color.LightGray
        "tips" -> TipsBorderColor
        else -> ThemesColor
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable { onClick() }
    ) {
        // The card has a fixed 90 dp height, and its 16 dp padding leaves 58 dp of height for the
        // content.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(90.dp)
                .border(1.dp, borderColor, RoundedCornerShape(8.dp))
                .background(backgroundColor, RoundedCornerShape(8.dp))
                .padding(16.dp)
        ) {
            Row(modifier = Modifier.fillMaxSize()) {
                Box(modifier = Modifier.fillMaxHeight()) {
                    Box(
                        modifier = Modifier
                            .size(17.dp)
                            .align(Alignment.TopCenter),
                        contentAlignment = Alignment.Center
                    ) {
                        // Both visualizer branches use 6 bars. Only the playback state differs,
                        // which decides whether the bars move and which colour they use.
                        if (isActive) {
                            if (viewModel.isPlaying) {
                                AudioVisualizer(modifier = Modifier.fillMaxSize(), barCount = 6, playbackState = PlaybackState.Playing)
                            } else {
                                AudioVisualizer(modifier = Modifier.fillMaxSize(), barCount = 6, playbackState = PlaybackState.Paused)
                            }
                        } else {
                            // Shown only for rows that are not selected; the index replaces the
                            // visualizer in the same 17 dp slot.
                            Text(
                                text = index.toString(),
                                modifier = Modifier.fillMaxSize(),
                                style = TextStyle(
                                    color = Color(0xFFCDCDCD),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(400),
                                    fontFamily = AppFonts.fontFamily
                                )
                            )
                        }
                    }
                }
                Spacer(Modifier.width(16.dp))
                // weight(1f) lets this column take all width left after the 17 dp slot and the 16
                // dp spacer.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                ) {
                    // The title is drawn only when present. No placeholder takes its place when it
                    // is null.
                    story.title?.let { title ->
                        Text(
                            text = title,
                            modifier = Modifier.align(Alignment.TopStart),
                            style = TextStyle(
                                color = Color(0xFF161616),
                                fontSize = 14.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = AppFonts.fontFamily
                            )
                        )
                    }
                    // Only the first category value is shown; a null or empty values list leaves
                    // out the whole icon row.
                    story.category?.values?.firstOrNull()?.let { value ->
                        Row(
                            modifier = Modifier
                                .align(Alignment.CenterStart)
                                .padding(top = 14.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The icon is picked from the category value, not from the type, so
                            // two rows of the same type can show different icons.
                            Image(
                                painter = painterResource(categoryIconRes(value)),
                                contentDescription = stringResource(2131951785),
                                modifier = Modifier
                                    .size(20.dp)
                                    .clip(CircleShape),
                                contentScale = ContentScale.FillHeight
                            )
                            Spacer(Modifier.width(8.dp))
                            // Label colours use the same type keys as the card colours, but the
                            // fallback here is DefaultTextColor.
                            val textColor = when (type) {
                                "cultural activity" -> Color.LightGray
                                "themes" -> ThemesColor
                                "info" -> InfoTextColor
                                "quiz" -> Color.LightGray
                                "tips" -> TipsTextColor
                                else -> DefaultTextColor
                            }
                            Text(
                                text = value,
                                style = TextStyle(
                                    color = textColor,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = AppFonts.fontFamily
                                )
                            )
                        }
                    }
                    // The duration is treated as milliseconds; a null duration hides the label.
                    story.duration?.toLong()?.let { d ->
                        val mins = d / 1000 / 60
                        // Example: 125000 gives 125 whole seconds, so mins is 2 and secs is 5, and
                        // the label reads "2:05". Minutes are not capped, so 3725000 reads
                        // "62:05".
                        val secs = (d / 1000) % 60
                        Text(
                            text = String.format("%d:%02d", mins, secs),
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .padding(top = 14.dp),
                            style = TextStyle(
                                color = Color(0xFFCDCDCD),
                                fontSize = 12.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = AppFonts.fontFamily
                            )
                        )
                    }
                }
            }
        }
        // The badge is drawn only when the type is exactly "themes" after lowercasing.
        if (type == "themes") {
            // The negative offset lifts the badge 5 dp over the card's top edge, and zIndex keeps
            // it above the card content.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = (-24).dp, y = (-5).dp)
                    .zIndex(10f)
            ) {
                // Painting the card's background behind the dots hides the part of the border line
                // the badge covers.
                Box(modifier = Modifier.background(backgroundColor, RectangleShape)) {
                    DifficultyRating(story.difficulty ?: "")
                }
            }
        }
    }
}
