/*
 * Renders single-line titles in Compose: a marquee that scrolls only when its text is wider than
 * its container, and a title row with an optional icon and numbered label. Layout callbacks store
 * both widths in state, and those values key the effect that drives one Animatable used as the
 * horizontal offset.
 */
package app.marquee

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

@Composable
fun MarqueeSingleLineText(
    text: String,
    style: TextStyle = TextStyle.Default,
    speed: Float = 50f,
    delayMillis: Long = 1000L
) {
    // Despite the name, this holds the measured width of the Text itself.
    val offsetX = remember { mutableFloatStateOf(0f) }
    // Holds the container Box's width; it stays zero until the first layout, which keeps the
    // effect idle.
    val textWidth = remember { mutableFloatStateOf(0f) }
    val animatable = remember { Animatable(0f) }

    // Relaunches when either measurement changes, cancelling any running loop; the first pass sees
    // zeros and takes the else branch.
    LaunchedEffect(offsetX.floatValue, textWidth.floatValue) {
        if (offsetX.floatValue > textWidth.floatValue && textWidth.floatValue > 0) {
            // Places the text just past the container's right edge before the one-time wait.
            animatable.snapTo(textWidth.floatValue)
            delay(delayMillis) // 初始等待
            val target = -offsetX.floatValue
            val totalDistance = offsetX.floatValue + textWidth.floatValue
            // Example: text 400 px in a 300 px box at speed 50 gives 700 / 50 * 500 = 7000 ms per
            // pass.
            val duration = (totalDistance / speed * 500).toInt()

            // Never returns; after each pass the offset jumps back to the container width, and the
            // initial delay does not repeat.
            animatable.animateTo(
                targetValue = target,
                animationSpec = infiniteRepeatable(
                    animation = tween(duration, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                )
            )
        } else {
            // The text fits, so it stays at the left edge.
            animatable.snapTo(0f)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clipToBounds()
            .onGloballyPositioned { coordinates -> textWidth.floatValue = coordinates.size.width.toFloat() }
    ) {
        Text(
            text = text,
            modifier = Modifier
                .offset { IntOffset(animatable.value.toInt(), 0) }
                .onGloballyPositioned { coordinates -> offsetX.floatValue = coordinates.size.width.toFloat() },
            overflow = TextOverflow.Clip,
            maxLines = 1,
            style = style
        )
    }
}

@Composable
fun IndexedTitle(icon: ImageBitmap?, index: Int?, title: String, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 50 dp cropped image and its 16 dp gap appear only when an icon is given.
        if (icon != null) {
            Image(
                bitmap = icon,
                contentDescription = null,
                modifier = Modifier.size(50.dp).clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.size(16.dp))
        }
        // The caller's modifier is applied to this clipping Box, not to the padded Row.
        Box(modifier = modifier.fillMaxWidth().clipToBounds()) {
            Text(
                text = index?.let { "$it. $title" } ?: title,
                style = style.copy(fontSize = 14.sp)
            )
        }
    }
}
