/*
 * Toast and banner pieces: a colored card with a title, optional description and optional action
 * label, plus wrappers that slide content in vertically. ToastAnimation starts hidden and turns
 * visible in a launched effect, so its enter animation plays when it first composes.
 * SlideAnimatedVisibility instead follows its flag both ways.
 */
package app.core.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts

enum class ToastType { ERROR, SUCCESS }

/** The offline banner that BaseContent slides in above the content. */
object NoInternetHolder {
    val noInternetLambda: @Composable () -> Unit = { NoInternetContent() }
}

@Composable
fun SlideAnimatedVisibility(isVisible: Boolean, composable: @Composable () -> Unit) {
    AnimatedVisibility(visible = isVisible, enter = slideInVertically(), exit = slideOutVertically()) {
        composable()
    }
}

/** Slides a toast in from the top when it first shows. */
@Composable
fun ToastAnimation(content: @Composable () -> Unit) {
    // Starting false gives AnimatedVisibility a hidden state to animate from; starting true would
    // show the toast at once without sliding.
    val visible = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { visible.value = true }
    AnimatedVisibility(visible = visible.value, enter = slideInVertically() + fadeIn()) {
        content()
    }
}

/** A toast card: red for errors, green for success; a tap dismisses it, or runs its action. */
@Composable
fun showToast(
    modifier: Modifier,
    toastType: ToastType,
    title: String,
    description: String?,
    actionLabel: String?,
    onAction: () -> Unit,
    onDismiss: () -> Unit
) {
    // Error toasts get a red background; the only other type, SUCCESS, gets green.
    val color = if (toastType == ToastType.ERROR) Color(0xFFB3261E) else Color(0xFF2E7D32)
    // The whole card is the tap target: with an action label a tap runs onAction and does not call
    // onDismiss, so an action toast is not dismissed by this card.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color, RoundedCornerShape(8.dp))
            .clickable { if (actionLabel != null) onAction() else onDismiss() }
            .padding(12.dp)
    ) {
        Text(title, color = Color.White, fontWeight = FontWeight.Bold, fontSize = 14.sp, fontFamily = AppFonts.fontFamily)
        // A null description adds no line; an empty one still adds an empty Text.
        if (description != null) Text(description, color = Color.White, fontSize = 13.sp, fontFamily = AppFonts.fontFamily)
        if (actionLabel != null) Text(actionLabel, color = Color.White, fontWeight = FontWeight.Bold, fontSize = 13.sp)
    }
}
