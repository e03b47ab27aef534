/*
 * Player controls in two layouts, a collapsed bar and an expanded panel, with every user action
 * turned into a MapLoadingState value and sent to one onUiEvent callback. PlayerControls picks the
 * layout from the expanded flag and forwards the callback unchanged. Progress and time labels are
 * pulled from provider lambdas during composition, so reading them here ties recomposition to
 * whatever state they read. The collapsed layout shows a read-only progress bar and a swipe area,
 * while the expanded layout shows a draggable slider that keeps its own remembered value during a
 * drag.
 */
package app.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.marquee.MarqueeSingleLineText
import map.MapLoadingState
import app.theme.ProgressColor

/**
 * Compact layout: a thin progress bar above a row holding the titles, which react to horizontal
 * swipes, and three buttons (restart, play state, close). Only the float half of progressProvider
 * is used here; the label half is discarded.
 */
@Composable
fun CollapsedPlayerControls(
    title: String?,
    subtitle: String?,
    progress: Float,
    isPlaying: Boolean,
    progressProvider: () -> Pair<Float, String>,
    onUiEvent: (MapLoadingState) -> Unit
) {
    val (progressValue, _) = progressProvider()
    // The negative vertical offset lifts the bar 18dp above its normal place in the layout, so it
    // overlaps the content above the row.
    ProgressBar(
        modifier = Modifier
            .padding(horizontal = 25.dp)
            .offset(y = (-18).dp),
        progress = progressValue,
        color = ProgressColor,
        trackColor = Color(0xFFCDCDCD)
    )
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 25.dp, top = 4.dp, end = 25.dp, bottom = 25.dp)
        ) {
            // When both title and subtitle are null, the whole row is skipped, buttons included,
            // leaving only the progress bar visible.
            if (title != null || subtitle != null) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .pointerInput(Unit) {
                            // Local to the pointerInput coroutine, so it survives across drag
                            // events of one gesture without being Compose state; it is reset after
                            // every gesture end or cancel so swipes never add up.
                            var dragAccumulation = 0f
                            // Horizontal drag deltas are summed in pixels and judged only once the
                            // finger lifts. For example, at a density of 2 the 50dp threshold is
                            // 100px, so a total of +120 sends DismissedState, -120 sends
                            // SkippedState, and +80 sends nothing.
                            detectHorizontalDragGestures(
                                onDragEnd = {
                                    val threshold = 50.dp.toPx()
                                    if (dragAccumulation > threshold) {
                                        onUiEvent(MapLoadingState.DismissedState) // Swiped right past the threshold
                                    } else if (dragAccumulation < -threshold) {
                                        onUiEvent(MapLoadingState.SkippedState) // Swiped left past the threshold
                                    }
                                    dragAccumulation = 0f
                                },
                                onDragCancel = { dragAccumulation = 0f },
                                onHorizontalDrag = { _, dragAmount ->
                                    dragAccumulation += dragAmount
                                }
                            )
                        }
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Center
                    ) {
                        if (title != null) {
                            MarqueeSingleLineText(
                                text = title,
                                style = TextStyle(
                                    color = Color(0xFFFFFFFF),
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight(400),
                                ),
                                delayMillis = 300,
                                speed = 50f
                            )
                            // The gap appears only after a title, so a lone subtitle sits flush at
                            // the top of the column.
                            Spacer(modifier = Modifier.height(4.dp))
                        }
                        if (subtitle != null) {
                            Text(
                                text = subtitle,
                                style = TextStyle(
                                    color = Color(0xFFFFFFFF),
                                    fontSize = 9.sp,
                                    fontWeight = FontWeight(500),
                                )
                            )
                        }
                    }
                }

                Row(
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxHeight()
                ) {
                    // Restart button; a tap sends StartedState.
                    IconButton(
                        onClick = { onUiEvent(MapLoadingState.StartedState) },
                        modifier = Modifier
                            .size(40.dp)
                            .padding(end = 0.dp)
                    ) {
                        Image(
                            imageVector = Icons.Filled.Refresh,
                            contentDescription = null
                        )
                    }
                    Spacer(modifier = Modifier.width(8.dp))

                    // Play/pause toggle; a tap always sends ResumedState whatever isPlaying is,
                    // and isPlaying only picks the icon and its description.
                    IconButton(
                        onClick = { onUiEvent(MapLoadingState.ResumedState) },
                        modifier = Modifier.size(40.dp)
                    ) {
                        // Raw drawable and string resource ids chosen by the playing state
                        Image(
                            painter = painterResource(if (isPlaying) 2131231189 else 2131231190),
                            contentDescription = if (isPlaying) stringResource(2131951998) else stringResource(2131952010)
                        )
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    // Close button; a tap sends FinishedState.
                    IconButton(
                        onClick = { onUiEvent(MapLoadingState.FinishedState) },
                        modifier = Modifier
                            .size(40.dp)
                            .padding(end = 0.dp)
                    ) {
                        Image(
                            imageVector = Icons.Filled.Close,
                            contentDescription = null
                        )
                    }
                }
            }
        }
    }
}

/**
 * Full-size layout: a slider with two time labels above the five-button control row. Both
 * providers are called once per composition of this function, and the slider's end value comes
 * from maxProgress.
 */
@Composable
fun ExpandedPlayerControls(
    maxProgress: Float,
    playResourceProvider: () -> Int,
    progressProvider: () -> Pair<Float, String>,
    remainingTimeProvider: () -> String,
    onUiEvent: (MapLoadingState) -> Unit,
    isPlaying: Boolean
) {
    // The pair's float drives the slider position and its string is passed on as the slider's
    // remainingTime label, while remainingTimeProvider's result fills currentTime.
    val (progress, progressLabel) = progressProvider()
    val remainingTime = remainingTimeProvider()
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ProgressSlider(
                progress = progress,
                endProgress = maxProgress,
                currentTime = remainingTime,
                remainingTime = progressLabel,
                onUiEvent = { onUiEvent(it) }
            )

            ControlButtons(
                playResourceProvider = playResourceProvider,
                onUiEvent = onUiEvent,
                isPlaying = isPlaying
            )
        }
    }
}

/**
 * Seek slider whose drag events are reported as UpdateProgress values. The labels row under it is
 * drawn only when both strings are given. With the default NoOpUiEventHandler, drags move the
 * thumb but nothing is reported.
 */
@Composable
fun ProgressSlider(
    progress: Float,
    endProgress: Float,
    currentTime: String? = null,
    remainingTime: String? = null,
    onUiEvent: (MapLoadingState) -> Unit = NoOpUiEventHandler,
    sliderColor: Color = ProgressColor
) {
    // Holds the thumb position during a drag, so the slider follows the finger instead of the
    // incoming progress value.
    val updatedProgress = remember { mutableStateOf(0f) }
    // True from the first onValueChange until onValueChangeFinished; it decides which of the two
    // values the slider shows.
    val isDragging = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // While dragging, external progress updates are ignored; after release the slider snaps
        // back to whatever progress is then passed in.
        val sliderProgress = if (isDragging.value) updatedProgress.value else progress

        // Each movement marks a drag, stores the value and sends UpdateProgress(newValue), so a
        // single drag sends many events.
        Slider(
            value = sliderProgress,
            onValueChange = { newValue ->
                isDragging.value = true
                updatedProgress.value = newValue
                onUiEvent(MapLoadingState.UpdateProgress(newValue))
                if (newValue == endProgress) {
                    // Sent in addition to UpdateProgress, and only when the dragged value equals
                    // endProgress exactly as a float.
                    onUiEvent(MapLoadingState.SkippedState)
                }
            },
            modifier = Modifier
                .padding(horizontal = 8.dp),
            onValueChangeFinished = {
                isDragging.value = false
            },
            colors = SliderDefaults.colors(
                thumbColor = sliderColor,
                activeTrackColor = sliderColor,
                inactiveTrackColor = Color.Gray.copy(alpha = 0.3f)
            )
        )

        // The first label is placed at the left edge and the second at the right, following the
        // order in which the two texts are listed.
        if (remainingTime != null && currentTime != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(text = remainingTime, color = Color.White, fontSize = 14.sp)
                Text(text = currentTime, color = Color.White, fontSize = 14.sp)
            }
        }
    }
}

/**
 * Row of five 60dp buttons sending, left to right, StartedState, DismissedState, ResumedState,
 * SkippedState and FinishedState. The play button's icon and description depend only on isPlaying.
 */
@Composable
fun ControlButtons(
    playResourceProvider: () -> Int,
    onUiEvent: (MapLoadingState) -> Unit,
    isPlaying: Boolean
) {
    Row(
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxHeight(),
    ) {
        IconButton(
            onClick = { onUiEvent(MapLoadingState.StartedState) },
            modifier = Modifier
                .size(60.dp)
                .padding(end = 8.dp)
        ) {
            Image(
                imageVector = Icons.Filled.Refresh,
                contentDescription = null,
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The left arrow sends DismissedState, the same event that a rightward swipe sends in the
        // collapsed layout.
        IconButton(
            onClick = { onUiEvent(MapLoadingState.DismissedState) },
            modifier = Modifier
                .size(60.dp)
                .padding(end = 8.dp)
        ) {
            Image(
                imageVector = Icons.Filled.KeyboardArrowLeft,
                contentDescription = null,
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // As in the collapsed layout, the tap always sends ResumedState, and isPlaying only
        // chooses the drawable and its description.
        IconButton(onClick = { onUiEvent(MapLoadingState.ResumedState) }, modifier = Modifier.size(60.dp)) {
            // Raw drawable and string resource ids chosen by the playing state
            Image(
                painter = painterResource(if (isPlaying) 2131231189 else 2131231190),
                contentDescription = if (isPlaying) stringResource(2131951998) else stringResource(2131952010)
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The right arrow sends SkippedState, the same event as a leftward swipe or a slider
        // dragged to its end.
        IconButton(
            onClick = { onUiEvent(MapLoadingState.SkippedState) },
            modifier = Modifier
                .size(60.dp)
                .padding(end = 8.dp)
        ) {
            Image(
                imageVector = Icons.Filled.KeyboardArrowRight,
                contentDescription = null,
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        IconButton(
            onClick = { onUiEvent(MapLoadingState.FinishedState) },
            modifier = Modifier
                .size(60.dp)
                .padding(end = 8.dp)
        ) {
            Image(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
    }
}

/**
 * Chooses a layout and forwards every event unchanged. The progress argument is shown as the
 * collapsed bar's value via progressProvider, and it is also passed as the expanded view's
 * maxProgress.
 */
@Composable
fun PlayerControls(
    title: String?, subtitle: String?, isPlaying: Boolean, expanded: Boolean, progress: Float,
    playResourceProvider: () -> Int,
    progressProvider: () -> Pair<Float, String>,
    remainingTimeProvider: () -> String,
    onUiEvent: (MapLoadingState) -> Unit
) {
    // The two layouts share no remembered state, so switching expanded discards the slider's drag
    // state.
    if (expanded) {
        ExpandedPlayerControls(progress, playResourceProvider, progressProvider, remainingTimeProvider, { onUiEvent(it) }, isPlaying)
    } else {
        CollapsedPlayerControls(title, subtitle, progress, isPlaying, progressProvider, { onUiEvent(it) })
    }
}

/**
 * Thin 8dp linear indicator that fills the available width, with 8dp inset on each side added to
 * any padding from the caller's modifier.
 */
@Composable
fun ProgressBar(
    modifier: Modifier = Modifier, // Allows passing external modifiers
    progress: Float, // Progress value, clamped to 0.0..1.0
    color: Color = Color(0xFFE35056), // Color of the progress indicator
    trackColor: Color = Color(0xFFCDCDCD) // Color of the progress track
) {
    // For example, 1.3 is shown as a full bar and -0.2 as an empty one.
    val clampedProgress = progress.coerceIn(0f, 1f) // Ensure progress is within bounds
    LinearProgressIndicator(
        progress = { clampedProgress },
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .height(8.dp),
        color = color, // Progress color
        trackColor = trackColor, // Track color
        strokeCap = ProgressIndicatorDefaults.LinearStrokeCap
    )
}
