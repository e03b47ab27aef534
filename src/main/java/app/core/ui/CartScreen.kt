/*
 * Draws a 56 dp top bar with a back arrow, a one-line title and a cart button that shows the item
 * count, whose colors follow the scroll of a list. On each recomposition a scroll progress from 0
 * to 1 is worked out from the list state and fed into two animated colors: the white background's
 * alpha and the title color. While the bar is in composition, a lifecycle observer built around
 * the cart view model stays registered; it is removed when the bar leaves.
 */
package app.core.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.cart.CartButton
import app.cart.CartLifecycleObserver
import app.theme.AppColors
import app.theme.AppFonts
import com.ralvaren.ralvaren.R
import com.ralvaren.ralvaren.app.core.cart.CartViewModel
import kotlin.math.min

@Composable
fun CartScreen(
    listState: LazyListState,
    title: String,
    backClickListener : () -> Unit,
    cartClickListener : () -> Unit,
    scrollThreshold:Float,
    model : CartViewModel = hiltViewModel(),
){
    val density = LocalDensity.current
    // Turns the threshold from dp into pixels at the current density, so it can be compared with
    // the pixel scroll offset. For example, 100 at density 2.0 gives 200 px.
    val scrollThresholdPx = with(density) { scrollThreshold.dp.toPx() } // User-specified threshold
    // Calculate progress for fading effect

    val scrollProgress = if (listState.firstVisibleItemIndex > 0) {
        // Once the first item has scrolled fully out of view, the bar stays fully opaque, whatever
        // the offset of the item now on top.
        1.0f
    } else {
        // While the first item is still visible, progress is its scroll offset divided by the
        // threshold, capped at 1. With a 200 px threshold, 50 px gives 0.25 and 300 px gives 1.
        min(
            1.0f,
            listState.firstVisibleItemScrollOffset / scrollThresholdPx
        )
    }
    // The background alpha equals the progress, so the bar goes from see-through to solid white.
    // The change is animated over 200 ms instead of jumping with every scroll frame.
    val backgroundColor by animateColorAsState(
        targetValue = Color.White.copy(alpha = scrollProgress)
        ,animationSpec = tween(durationMillis = 200) // Animation properties
    )

    // The title color switches at a progress of 0.8: white over a clear bar, primary once the bar
    // is mostly white. At 0.25 it stays white, and the animation smooths the switch.
    val textColor by animateColorAsState(
        targetValue = if (scrollProgress>0.8f) AppColors.primary else Color.White // Animation logic
        ,animationSpec = tween(durationMillis = 200) )

    // The item count is read from the model's state at composition and passed to the cart button
    // below.
    val cartState = model.state

    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle

    // Keyed on the lifecycle, so if the owner changes, the old observer is removed and a new one
    // is added to the new lifecycle.
    DisposableEffect(lifecycle) {
        val observer = CartLifecycleObserver(model)
        lifecycle.addObserver(observer)
        // Removing the observer on dispose stops the lifecycle from keeping the observer and its
        // model after the bar leaves composition.
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }

    Box(modifier = Modifier
        .fillMaxWidth()
        .height(56.dp)
        .background(backgroundColor, RectangleShape)
        .padding(start = 8.dp, end = 4.dp)
        ,contentAlignment = Alignment.Center){
        Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(id = R.drawable.arrow_back), contentDescription = stringResource(id = R.string.back_arrow), modifier = Modifier
                .width(35.dp)
                .height(35.dp)
                .clickable { backClickListener() }, alignment = Alignment.Center)
            // weight(1f) gives the title all the width left between the arrow and the cart button,
            // which keeps the button at the end. A long title is cut to one line with an ellipsis.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp),
                textAlign = TextAlign.Start,
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                fontWeight = FontWeight(600),
                softWrap = false,
                fontFamily = AppFonts.fontFamily,
                fontSize = 16.sp,
                maxLines = 1,
            )
            CartButton(cartState.itemsCount,cartClickListener)
        }
    }
}
